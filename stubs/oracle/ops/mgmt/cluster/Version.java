/*
 * Part of the plain stand-in for the cluster software (not rebuilt here): the software version
 * a query is made for; there is only this one.
 */
package oracle.ops.mgmt.cluster;

public class Version {
}
