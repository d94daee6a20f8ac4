/*
 * A facility's name and site code, both optional plain strings. With XmlAccessType.NONE these two
 * annotated fields are the only ones bound, and changing serialVersionUID breaks reading instances
 * serialized before the change.
 */
package gov.va.vamf.videoconnect.common.domain;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.NONE)
public class Facility implements Serializable {
	private static final long serialVersionUID = 7512406218549126023L;

	@XmlElement
	private String name;
	@XmlElement
	private String siteCode;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSiteCode() {
		return siteCode;
	}

	public void setSiteCode(String siteCode) {
		this.siteCode = siteCode;
	}
}
