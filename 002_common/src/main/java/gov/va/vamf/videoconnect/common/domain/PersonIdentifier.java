/*
 * A person's identifier as a pair of strings. Both are needed to find a patient's appointments:
 * the repository matches assigningAuthority and uniqueId together, on the same patient entry.
 */
package gov.va.vamf.videoconnect.common.domain;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * A person's id within the system of its assigning authority, such as ICN.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class PersonIdentifier implements Serializable {
	private static final long serialVersionUID = -1862404797151093335L;

	@XmlElement
	private String assigningAuthority;
	@XmlElement
	private String uniqueId;

	public String getAssigningAuthority() {
		return assigningAuthority;
	}

	public void setAssigningAuthority(String assigningAuthority) {
		this.assigningAuthority = assigningAuthority;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}
}
