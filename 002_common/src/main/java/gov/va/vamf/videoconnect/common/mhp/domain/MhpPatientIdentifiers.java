/*
 * JSON-bound holder for a list of patient identifiers read from the patientIdentifier key; unknown
 * JSON keys are skipped instead of failing the read.
 */
package gov.va.vamf.videoconnect.common.mhp.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * With NONE access, JAXB binds only members that carry a JAXB annotation, and none here do.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "patientIdentifiers", namespace = Namespace.MobileHealthPlatform)
@JsonIgnoreProperties(ignoreUnknown=true)
public class MhpPatientIdentifiers { 
	@JsonProperty(value = "patientIdentifier")
	private List<MhpPatientIdentifier> patientIdentifier;

	/**
	 * Returns the stored list itself, which is null until set or read from JSON.
	 */
	public List<MhpPatientIdentifier> getPatientIdentifier() {
		return patientIdentifier;
	}

	public void setPatientIdentifier(List<MhpPatientIdentifier> patientIdentifier) {
		this.patientIdentifier = patientIdentifier;
	}
 
	
}
