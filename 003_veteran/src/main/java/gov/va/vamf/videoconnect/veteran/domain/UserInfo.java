/*
 * UserInfo is a serializable bean bound to the XML element userInfo. With access type NONE, JAXB
 * binds only the fields marked @XmlElement, each under its field name. The getters and setters
 * only read and write those fields, with no checks, so any of them may be null.
 */
package gov.va.vamf.videoconnect.veteran.domain;

import gov.va.vamf.videoconnect.common.domain.PersonIdentifier;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The signed-in user's details: the patient's names, id and identifier, and where the user signed
 * in.
 */
@XmlRootElement(name = "userInfo")
@XmlAccessorType(XmlAccessType.NONE)
public class UserInfo implements Serializable {
	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable after recompiling, as
	 * long as the field changes stay compatible.
	 */
	private static final long serialVersionUID = -7719431216264203346L;

	@XmlElement
	private String id;
	@XmlElement
	private String firstName;
	@XmlElement
	private String lastName;
	@XmlElement
	private String displayName;
	/**
	 * JAXB writes a java.util.Date as an xsd:dateTime value by default.
	 */
	@XmlElement
	private Date dateOfBirth;
	/**
	 * userIdentifier nests a PersonIdentifier element. VeteranServiceTest expects its uniqueId to
	 * be the one the token's patient carries.
	 */
	@XmlElement
	private PersonIdentifier userIdentifier;
	@XmlElement
	private String facilityName;
	@XmlElement
	private String vistaLocation;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Date getDateOfBirth() {
		return dateOfBirth;
	}

	public void setDateOfBirth(Date dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public PersonIdentifier getUserIdentifier() {
		return userIdentifier;
	}

	public void setUserIdentifier(PersonIdentifier userIdentifier) {
		this.userIdentifier = userIdentifier;
	}

	public String getFacilityName() {
		return facilityName;
	}

	public void setFacilityName(String facilityName) {
		this.facilityName = facilityName;
	}

	public String getVistaLocation() {
		return vistaLocation;
	}

	public void setVistaLocation(String vistaLocation) {
		this.vistaLocation = vistaLocation;
	}
}
