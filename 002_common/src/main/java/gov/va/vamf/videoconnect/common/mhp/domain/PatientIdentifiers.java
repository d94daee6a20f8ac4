/*
 * A list of patient identifiers that JAXB writes as a root element whose entries appear as
 * repeated patientIdentifier elements. The same root name and namespace as the JSON holder class
 * are used. The getter returns the list itself, so JAXB treats the list as the element collection.
 */
package gov.va.vamf.videoconnect.common.mhp.domain;

import java.util.ArrayList;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "patientIdentifiers", namespace = Namespace.MobileHealthPlatform)
public class PatientIdentifiers extends ArrayList<MhpPatientIdentifier> { 
	private static final long serialVersionUID = 6526466826229690789L;
	
	public PatientIdentifiers() {
		super();
	}
	
	/**
	 * Passing no arguments gives an empty list; null elements are added as they are, and a null
	 * array throws NullPointerException in the loop.
	 */
	public PatientIdentifiers(MhpPatientIdentifier... patientIdentifiers) {
		super();
		for (MhpPatientIdentifier patientIdentifier : patientIdentifiers) {
			this.add(patientIdentifier);
		}
	}
	
	@XmlElement(namespace = Namespace.MobileHealthPlatform)
	public PatientIdentifiers getPatientIdentifier() {
		// Exposes the list itself as the repeated patientIdentifier element
		return this;
	}
	
	/**
	 * Copies in the set's iteration order, so output order follows the set type; a null set throws
	 * NullPointerException.
	 */
	public static PatientIdentifiers fromSet(Set<MhpPatientIdentifier> set) {
		PatientIdentifiers patientIdentifiers = new PatientIdentifiers();
		for (MhpPatientIdentifier patientIdentifier : set) {
			patientIdentifiers.add(patientIdentifier);
		}
		return patientIdentifiers;
	}
}
