/*
 * Records a status as an optional description, StatusCode and ReasonCode, all three mapped to XML
 * and none marked required.
 */
package gov.va.vamf.videoconnect.common.domain;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * NONE access maps only the annotated fields.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class Status implements Serializable {
	private static final long serialVersionUID = 4450473295097936768L;

	@XmlElement
	private String description;
	@XmlElement
	private StatusCode code;
	@XmlElement
	private ReasonCode reason;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public StatusCode getCode() {
		return code;
	}

	public void setCode(StatusCode code) {
		this.code = code;
	}

	public ReasonCode getReason() {
		return reason;
	}

	public void setReason(ReasonCode reason) {
		this.reason = reason;
	}

	/**
	 * The code prints through StatusCode's toString, so CHECKED_IN shows as CI rather than as its
	 * constant name.
	 */
	@Override
	public String toString() {
		return "Status [description=" + description + ", code=" + code + ", reason=" + reason + "]";
	}


}
