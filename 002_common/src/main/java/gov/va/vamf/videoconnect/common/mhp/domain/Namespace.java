/*
 * XML namespace string constants referenced by JAXB annotations; the private constructor prevents
 * instantiation.
 */
package gov.va.vamf.videoconnect.common.mhp.domain;

/**
 * Constants for namespaces used in XmlElement
 *
 */
public class Namespace {
	private Namespace() {}
	
	public static final String MobileHealthPlatform = "http://healthcare.agilex.com/mobilehealthplatform";
	public static final String Atom = "http://www.w3.org/2005/Atom";
}
