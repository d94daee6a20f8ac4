/*
 * The answer for a valid token, read by bean properties because it has no binding annotations. The
 * JSON key for the authorization request is authorizatioRequest, the name its getter and setter
 * use, so renaming them changes the key that is read.
 */
package gov.va.vamf.videoconnect.common.security;

import gov.va.vamf.videoconnect.common.mhp.domain.MhpUser;

import java.util.List;

/**
 * The token validation service's answer for a valid token: the user, its authorities and the
 * client's authorization request.
 */
public class HAOauth2Authentication {
	private String userName;
	/**
	 * The platform user, which carries the patient.
	 */
	private MhpUser user;
	/**
	 * A plain list of names, so any duplicates are kept.
	 */
	private List<String> authorities;
	private ClientAuthorizationRequest authorizatioRequest;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public MhpUser getUser() {
		return user;
	}

	public void setUser(MhpUser user) {
		this.user = user;
	}

	public List<String> getAuthorities() {
		return authorities;
	}

	public void setAuthorities(List<String> authorities) {
		this.authorities = authorities;
	}

	public ClientAuthorizationRequest getAuthorizatioRequest() {
		return authorizatioRequest;
	}

	public void setAuthorizatioRequest(ClientAuthorizationRequest authorizatioRequest) {
		this.authorizatioRequest = authorizatioRequest;
	}
}
