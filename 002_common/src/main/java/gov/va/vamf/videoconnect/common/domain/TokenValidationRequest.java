/*
 * The body posted to validate a token; with NONE binding only the token string is written.
 */
package gov.va.vamf.videoconnect.common.domain;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The body posted to the token validation service.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class TokenValidationRequest implements Serializable {
	private static final long serialVersionUID = 6015216839011925737L;

	@XmlElement
	private String token;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
