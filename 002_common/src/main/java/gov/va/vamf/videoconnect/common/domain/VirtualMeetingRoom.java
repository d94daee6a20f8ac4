/*
 * A video meeting room, with the conference, its pin and its url as plain strings. Only conference
 * is queried: the repository looks it up by exact match in the rooms of both providers and
 * patients.
 */
package gov.va.vamf.videoconnect.common.domain;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The video conference an appointment's provider or patient joins.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class VirtualMeetingRoom implements Serializable {
	private static final long serialVersionUID = -4306781658812935364L;

	@XmlElement
	private String conference;
	@XmlElement
	private String pin;
	@XmlElement
	private String url;

	public String getConference() {
		return conference;
	}

	public void setConference(String conference) {
		this.conference = conference;
	}

	public String getPin() {
		return pin;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
