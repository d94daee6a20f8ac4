/*
 * A patient of an appointment: name, identifier, contact details, location and meeting room. The
 * appointment repository reaches into this type's stored fields, matching id.assigningAuthority
 * and id.uniqueId for patient lookups and virtualMeetingRoom.conference for conference lookups, so
 * renaming id or virtualMeetingRoom changes what those queries match.
 */
package gov.va.vamf.videoconnect.common.domain;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Binding uses only the annotated fields, as in Provider. The identifier is required.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class Patient implements Serializable {
	private static final long serialVersionUID = 5164913937428473602L;

	@XmlElement
	private PersonName name;
	/**
	 * required=true marks the element as required in generated XML schema; unmarshalling does not
	 * enforce it.
	 */
	@XmlElement(required = true)
	private PersonIdentifier id;
	@XmlElement
	private ContactInformation contactInformation;
	@XmlElement
	private Location location;
	/**
	 * The conference lookup searches patient rooms as well as provider rooms, so a conference set
	 * here also finds the appointment.
	 */
	@XmlElement
	private VirtualMeetingRoom virtualMeetingRoom;

	public PersonName getName() {
		return name;
	}

	public void setName(PersonName name) {
		this.name = name;
	}

	public PersonIdentifier getId() {
		return id;
	}

	public void setId(PersonIdentifier id) {
		this.id = id;
	}

	public ContactInformation getContactInformation() {
		return contactInformation;
	}

	public void setContactInformation(ContactInformation contactInformation) {
		this.contactInformation = contactInformation;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public VirtualMeetingRoom getVirtualMeetingRoom() {
		return virtualMeetingRoom;
	}

	public void setVirtualMeetingRoom(VirtualMeetingRoom virtualMeetingRoom) {
		this.virtualMeetingRoom = virtualMeetingRoom;
	}
}
