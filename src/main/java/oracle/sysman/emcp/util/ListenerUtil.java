package oracle.sysman.emcp.util;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Stack;

import oracle.net.config.AddressConfig;
import oracle.net.config.AddressListConfig;
import oracle.net.config.Config;
import oracle.net.config.DescriptionConfig;
import oracle.net.config.DescriptionListConfig;
import oracle.net.config.Listener;
import oracle.net.config.SchemaObjectConfig;
import oracle.sysman.emcp.exception.EMConfigException;

/**
 * This class provides helper methods for locating a listener in a listener.ora file by its port and host.
 */

public class ListenerUtil
{

	/**
	 * An inner class which decribes the listener target
	 */
	public static class ListenerTarget
	{
		String m_name = null;

		String m_port = null;

		String m_machineName = null;

		String m_hostName = null;
		
		String m_oracleHome = null;

		public ListenerTarget (String name, String hostName, String machineName, String oracleHome, String port)
		{
			m_name = name;
			m_port = port;
			m_hostName = hostName;
			m_machineName = machineName;
			m_oracleHome = oracleHome;
		}

		public String getOracleHome ()
		{
			return m_oracleHome;
		}
		
		public String getListenerName ()
		{
			return m_name;
		}

		public String getListenerPort ()
		{
			return m_port;
		}

		public String getHostName ()
		{
			return m_hostName;
		}

		public String getMachineName ()
		{
			return m_machineName;
		}

		public String getTargetName ()
		{
			// Joins the name and the host with '_', e.g. "LISTENER" and "db1" give "LISTENER_db1".
			return (m_name + "_" + m_hostName);
		}
	}

	/**
	 * If the hostParam has an actual value in any other case other than localhost or 127.0.0.1 then keep using it.
	 * Otherwise the hostName is returned.
	 * 
	 * @param hostParam
	 * @param hostName
	 */
	public String getHostNameFromParam (String hostParam, String hostName)
	{
		if (hostParam.length () == 0 || hostParam.equalsIgnoreCase ("localhost")
				|| hostParam.equalsIgnoreCase ("127.0.0.1"))
		{
			return hostName;
		}
		else
		{
			return hostParam;
		}
	}

	/**
	 * Finds the listener in listener.ora that listens on the given TCP port, preferring one whose host matches
	 * hostName.
	 * 
	 * @param port
	 * @param tnsAdmin
	 * @see getTarget()
	 */
	public ListenerTarget getListenerTarget (String port, String tnsAdmin, String oracleHome, String hostName)
			throws EMConfigException
	{
		Properties props = System.getProperties ();
		String lineSeparator = props.getProperty ("line.separator");

		String listener_ora = tnsAdmin + File.separator + "listener.ora";

		AddressConfig lastMatchingAddress = null;

		String lastListenerMatch = null;

		try
		{
			// The numeric arguments here are passed to the oracle.net.config API as they stand.
			Config config = new Config (null, 1, null);
			config.setFilename (3, listener_ora);

			String[] listenerNames = Listener.enumListeners (config);

			InetAddress ipAddress = null;
			try
			{
				// If hostName cannot be resolved, ipAddress stays null and hostMatches then always
				// returns false, so only the first listener on the port can be chosen.
				ipAddress = InetAddress.getByName (hostName);
			}
			catch (UnknownHostException e)
			{

			}

			for (int i = 0; i < listenerNames.length; i++)
			{
				Listener listener = new Listener (config, listenerNames[i]);

				AddressConfig matchingAddress = null;

				matchingAddress = getMatchingAddress (listener.enumEndpoints (), port);

				if (matchingAddress != null)
				{
					// A listener whose host resolves to the same address is returned at once.
					// Otherwise the first port match is kept as a fallback, so listener.ora order
					// decides among non-matching hosts.
					if (hostMatches (ipAddress, matchingAddress))
					{
						return getTarget (listenerNames[i], oracleHome, matchingAddress, hostName, port);
					}
					else if (lastMatchingAddress == null)
					{
						lastMatchingAddress = matchingAddress;
						lastListenerMatch = listenerNames[i];
					}
				}
			}
		}
		catch (Exception e)
		{
			StringBuffer exceptionMessage = new StringBuffer ();
			exceptionMessage.append ("<Error CONTEXT=\"" + e.getClass () + "\" >" + lineSeparator);
			exceptionMessage.append (e.getMessage () + lineSeparator);
			exceptionMessage.append ("</Error>" + lineSeparator);

			// Any parse or lookup failure is turned into an XML-like error text. Only the
			// exception class and message are kept, not the stack trace or the cause.
			throw new EMConfigException (exceptionMessage.toString ());
		}

		if (lastMatchingAddress != null)
		{
			return getTarget (lastListenerMatch, oracleHome, lastMatchingAddress, hostName, port);
		}

		StringBuffer noTargetMessage = new StringBuffer ();

		noTargetMessage.append ("<Error CONTEXT=\"NoListener\" >" + lineSeparator);

		noTargetMessage.append ("No listener found in \"" + listener_ora + "\" which is listening on port \"" + port
				+ "\"" + lineSeparator);

		noTargetMessage.append ("</Error>" + lineSeparator);

		throw new EMConfigException (noTargetMessage.toString ());
	}

	/**
	 * Walks the nested endpoint configuration and returns the first TCP address using the given port.
	 * 
	 * @param endpoints
	 * @param port
	 * @return the matching address, or null if none matches
	 */
	public AddressConfig getMatchingAddress (Enumeration endpoints, String port)
	{
		SchemaObjectConfig obj = null;

		Stack endPointsStack = new Stack ();

		endPointsStack.push (endpoints);

		while (!endPointsStack.empty ())
		{
			endpoints = (Enumeration) endPointsStack.peek ();

			if (endpoints.hasMoreElements ())
			{
				obj = (SchemaObjectConfig) endpoints.nextElement ();

				if (obj.isA () == 0)
				{
					AddressConfig address = (AddressConfig) obj;

					// A non-matching address is passed over, and its siblings are examined next.
					if (address.prot.equalsIgnoreCase ("TCP")
							&& (address.getProtocolParam ("PORT").equals (port)))
					{
						return address;
					}
				}
				else if (obj.isA () == 3)
				{
					endpoints = ((DescriptionListConfig) obj).children.elements ();

					endPointsStack.push (endpoints);
				}
				else if (obj.isA () == 2)
				{
					endpoints = ((DescriptionConfig) obj).children.elements ();

					endPointsStack.push (endpoints);
				}
				else if (obj.isA () == 1)
				{
					endpoints = ((AddressListConfig) obj).children.elements ();

					endPointsStack.push (endpoints);
				}

			}
			else
			{
				endPointsStack.pop ();

				if (endPointsStack.empty ())
				{
					break;
				}
			}
		}
		return null;
	}

	/**
	 * Builds the listener target from the matching address, falling back to hostName and port where the address
	 * gives no value.
	 * 
	 * @param listenerName
	 * @param matchingAddress
	 * @param hostName
	 * @param port
	 * @return the listener target
	 */
	public ListenerTarget getTarget (String listenerName, String oracleHome, AddressConfig matchingAddress, String hostName,
			String port)
	{
		// A missing HOST counts as an empty one, so hostName is used.
		String hostParam = matchingAddress.getProtocolParam ("HOST");
		hostParam = getHostNameFromParam (hostParam == null ? "" : hostParam.trim (), hostName);

		String discovered_port = matchingAddress.getProtocolParam ("PORT");

		if (hostParam == null || hostParam.length () == 0)
		{
			hostParam = hostName;
		}

		if (discovered_port == null || discovered_port.length () == 0)
		{
			discovered_port = port;
		}

		// The caller's hostName becomes the host name and the address-derived host becomes the
		// machine name; the target name is built from hostName.
		return new ListenerTarget (listenerName, hostName, hostParam, oracleHome, discovered_port);
	}

	/**
	 * Checks whether the HOST of the address resolves to the given IP address.
	 * 
	 * @param hostIp
	 * @param address
	 * @return true if the host matches, false otherwise or on any error
	 */
	public boolean hostMatches (InetAddress hostIp, AddressConfig address)
	{
		try
		{
			String addrHost = address.getProtocolParam ("HOST");

			if (hostIp == null || addrHost == null || addrHost.length () == 0)
				return false;

			// With a loopback or empty HOST, the host name of hostIp is used instead, so such an
			// address always counts as a match when hostIp is non-null.
			String hostParam = getHostNameFromParam (addrHost, hostIp.getHostName ());

			InetAddress hostParamIPAddress = InetAddress.getByName (hostParam);

			if (!(hostParamIPAddress.equals (hostIp)))
				return false;

			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}
}
