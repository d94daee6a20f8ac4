/*
 * Static helpers that turn an OAuth2ClientDetails into Spring OAuth2 client objects for the
 * authorization code grant. One builds resource details naming the token endpoint and client
 * credentials; the other builds an access token request carrying the code and the form fields of
 * the exchange. The helpers share no state and can be called in any order.
 */
package gov.va.vamf.videoconnect.common.security;

import java.util.Arrays;

import org.springframework.security.oauth2.client.token.AccessTokenRequest;
import org.springframework.security.oauth2.client.token.DefaultAccessTokenRequest;
import org.springframework.security.oauth2.client.token.grant.code.AuthorizationCodeResourceDetails;
import org.springframework.security.oauth2.common.AuthenticationScheme;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class OAuth2Common {
	private static final String KEY_AUTH_CODE = "code";
	private static final String KEY_GRANT_TYPE = "grant_type";
	private static final String KEY_SCOPE = "scope";
	private static final String KEY_REDIRECT_URI = "redirect_uri";
	private static final String KEY_CLIENT_ID = "client_id";
	private static final String KEY_CLIENT_SECRET = "client_secret";
	
	public static AuthorizationCodeResourceDetails createAuthCodeDetails(
			OAuth2ClientDetails clientDetails) {
		AuthorizationCodeResourceDetails resource = new AuthorizationCodeResourceDetails();

		resource.setAccessTokenUri(clientDetails.getTokenUrl());
		resource.setClientId(clientDetails.getClientId());
		// The scope string is not split, so "read write" becomes a one-element list.
		resource.setScope(Arrays.asList(clientDetails.getScope()));
		resource.setClientSecret(clientDetails.getClientSecret());
		// The query scheme sends client credentials as query parameters on the token request.
		resource.setClientAuthenticationScheme(AuthenticationScheme.query);
		
		return resource;
	}	
	
	public static AccessTokenRequest createAccessTokenRequest(OAuth2ClientDetails clientDetails, String authorizationCode) {
		
		// Each key is added once, so toSingleValueMap below keeps every value; a second add to a
		// key would be dropped there.
		MultiValueMap<String, String> formData = new LinkedMultiValueMap<String, String>();
		formData.add(KEY_GRANT_TYPE, "authorization_code");
		formData.add(KEY_CLIENT_ID, clientDetails.getClientId());
		formData.add(KEY_SCOPE, clientDetails.getScope());
		formData.add(KEY_AUTH_CODE, authorizationCode);
		formData.add(KEY_CLIENT_SECRET, clientDetails.getClientSecret());
		formData.add(KEY_REDIRECT_URI, clientDetails.getRedirectUri());

		AccessTokenRequest tokenRequest = new DefaultAccessTokenRequest();
		// The code is set both here and under the code key in the parameter map.
		tokenRequest.setAuthorizationCode(authorizationCode);
		tokenRequest.setPreservedState(new Object()); // Non-null placeholder preserved state
		tokenRequest.setAll(formData.toSingleValueMap());
		
		return tokenRequest;
	}

}
