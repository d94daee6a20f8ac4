/*
 * The client's authorization behind a token. It carries no binding annotations, so a mapper reads
 * it through its getters and setters.
 */
package gov.va.vamf.videoconnect.common.security;

import java.util.Set;

/**
 * The client's authorization request behind a token, as the token validation service gives it.
 */
public class ClientAuthorizationRequest {
	private String clientId;
	/**
	 * A primitive, so an answer without this property reads as false.
	 */
	private boolean approved;
	/**
	 * Held as sets, so a scope or resource id that arrives twice is kept once.
	 */
	private Set<String> scope;
	private Set<String> resourceIds;
	private String redirectUri;

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public boolean isApproved() {
		return approved;
	}

	public void setApproved(boolean approved) {
		this.approved = approved;
	}

	public Set<String> getScope() {
		return scope;
	}

	public void setScope(Set<String> scope) {
		this.scope = scope;
	}

	public Set<String> getResourceIds() {
		return resourceIds;
	}

	public void setResourceIds(Set<String> resourceIds) {
		this.resourceIds = resourceIds;
	}

	public String getRedirectUri() {
		return redirectUri;
	}

	public void setRedirectUri(String redirectUri) {
		this.redirectUri = redirectUri;
	}
}
