/*
 * A patient's contact details, all optional elements.
 */
package gov.va.vamf.videoconnect.common.domain;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The time zone declares its own adapter, so a numeric zone id read from XML becomes the zone's
 * abbreviation.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class ContactInformation implements Serializable {
	private static final long serialVersionUID = -5013342785927045962L;

	@XmlElement
	private String mobile;
	@XmlElement
	private String preferredEmail;
	/**
	 * The adapter runs only during XML binding: setTimeZone and getTimeZone store and return the
	 * string unchanged, so a value set in code is not converted.
	 */
	@XmlElement
	@XmlJavaTypeAdapter(TimezoneMapper.class)
	private String timeZone;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPreferredEmail() {
		return preferredEmail;
	}

	public void setPreferredEmail(String preferredEmail) {
		this.preferredEmail = preferredEmail;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}
}
