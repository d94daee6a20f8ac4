/*
 * Describes a place as a required VA or NonVA type plus an optional facility and clinic, mapped to
 * XML field by field.
 */
package gov.va.vamf.videoconnect.common.domain;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * NONE access binds only the three annotated fields, so the getters and setters play no part in
 * the XML mapping.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class Location implements Serializable {
	private static final long serialVersionUID = -241089411137989589L;

	@XmlElement(required=true)
	private LocationType type;

	@XmlElement
	private Facility facility;

	@XmlElement
	private Clinic clinic;

	public Facility getFacility() {
		return facility;
	}

	public LocationType getType() {
		return type;
	}

	public void setType(LocationType type) {
		this.type = type;
	}

	public void setFacility(Facility facility) {
		this.facility = facility;
	}

	public Clinic getClinic() {
		return clinic;
	}

	public void setClinic(Clinic clinic) {
		this.clinic = clinic;
	}

}
