/*
 * A client's settings for calling the authorization server, all plain strings set through setters.
 * Scope is one string here, unlike the set of scopes in ClientAuthorizationRequest. Nothing here
 * checks whether a value is present or well formed.
 */
package gov.va.vamf.videoconnect.common.security;

/**
 * A client's registration with the authorization server, from which OAuth2Common builds its
 * requests.
 */
public class OAuth2ClientDetails {
	/**
	 * The token endpoint's address.
	 */
	private String tokenUrl;
	private String clientId;
	private String scope;
	private String clientSecret;
	private String redirectUri;

	public String getTokenUrl() {
		return tokenUrl;
	}

	public void setTokenUrl(String tokenUrl) {
		this.tokenUrl = tokenUrl;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public String getRedirectUri() {
		return redirectUri;
	}

	public void setRedirectUri(String redirectUri) {
		this.redirectUri = redirectUri;
	}
}
