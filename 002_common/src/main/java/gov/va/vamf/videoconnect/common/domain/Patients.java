/*
 * Wraps the patient list so it is bound as repeated patient elements. Fields are bound directly,
 * so after reading XML with no patient elements the field stays null until getPatient is called.
 */
package gov.va.vamf.videoconnect.common.domain;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The patients of an appointment, bound as Providers binds its providers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "patients", propOrder = { "patient" })
public class Patients {
	@XmlElement(required = true)
	protected List<Patient> patient;

	public List<Patient> getPatient() {
		// Creates the list on first call and returns the live list, so adding to it changes this
		// object.
		if (patient == null) {
			patient = new ArrayList<Patient>();
		}
		return this.patient;
	}
}
