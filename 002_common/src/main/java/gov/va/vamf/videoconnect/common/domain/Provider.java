/*
 * Carries one provider's details as nested objects: name, identifier, contact information,
 * location and virtual meeting room. Only the meeting room is marked required in the XML binding,
 * so any of the other four may be absent. toString walks all five nested objects.
 */
package gov.va.vamf.videoconnect.common.domain;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.NONE)
public class Provider implements Serializable {
	private static final long serialVersionUID = -3039569469787997815L;

	@XmlElement(required = false)
	private PersonName name;
	@XmlElement(required = false)
	private PersonIdentifier id;
	@XmlElement(required = false)
	private ContactInformation contactInformation;
	@XmlElement(required = false)
	private Location location;
	@XmlElement(required = true)
	private VirtualMeetingRoom virtualMeetingRoom;

	public PersonName getName() {
		return name;
	}

	public void setName(PersonName name) {
		this.name = name;
	}

	public VirtualMeetingRoom getVirtualMeetingRoom() {
		return virtualMeetingRoom;
	}

	public void setVirtualMeetingRoom(VirtualMeetingRoom virtualMeetingRoom) {
		this.virtualMeetingRoom = virtualMeetingRoom;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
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

	/**
	 * Each nested value prints through its own toString. Location does not override toString, so
	 * it appears as its class name and hash code, and a null field prints as null.
	 */
	@Override
	public String toString() {
		return "Provider [name=" + name + ", id=" + id + ", contactInformation=" + contactInformation + ", virtualMeetingRoom="
				+ virtualMeetingRoom + ", location=" + location + "]";
	}

}
