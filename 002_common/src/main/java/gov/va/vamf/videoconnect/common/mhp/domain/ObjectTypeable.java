package gov.va.vamf.videoconnect.common.mhp.domain;

import javax.xml.bind.annotation.XmlElement;

/**
 * Interface that indicates that the implementing class is an object type that is returned in the mobilehealthplatform service.
 *
 */
public interface ObjectTypeable {

	/**
	 * Implementers expose their type under the object-type XML element.
	 */
	@XmlElement(name="object-type")
	String getObjectType();
}
