/*
 * Stand-in for the agent SDK's oracle.sysman.emSDK.emd.dtd.CompositeTarget (not served by any
 * registry): a target's membership of a composite target, <MemberOf TYPE NAME ASSOCIATION/>.
 */
package oracle.sysman.emSDK.emd.dtd;

public class CompositeTarget {
    final String type;
    final String name;
    final String association;

    public CompositeTarget(String type, String name, String association) {
        this.type = type;
        this.name = name;
        this.association = association;
    }
}
