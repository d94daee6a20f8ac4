/*
 * This test checks that OAuth2Common turns one OAuth2ClientDetails into Spring Security OAuth's
 * authorization-code resource details and into the token request for a given code, with each field
 * landing in its expected place.
 */
package gov.va.vamf.videoconnect.common.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.security.oauth2.client.token.AccessTokenRequest;
import org.springframework.security.oauth2.client.token.grant.code.AuthorizationCodeResourceDetails;
import org.springframework.security.oauth2.common.AuthenticationScheme;

public class OAuth2CommonTest {

	@Test
	public void buildsTheAuthorizationCodeRequestsFromTheClientDetails() {
		OAuth2ClientDetails details = new OAuth2ClientDetails();
		details.setTokenUrl("http://localhost:8089/oauth/token");
		details.setClientId("veteran-app");
		details.setScope("read write");
		details.setClientSecret("secret");
		details.setRedirectUri("http://localhost:8081/callback");

		AuthorizationCodeResourceDetails resource = OAuth2Common.createAuthCodeDetails(details);
		assertEquals("http://localhost:8089/oauth/token", resource.getAccessTokenUri());
		assertEquals("veteran-app", resource.getClientId());
		// The scope string is kept whole as a single list entry: "read write" gives one scope, not
		// two.
		assertEquals(Arrays.asList("read write"), resource.getScope());
		assertEquals("secret", resource.getClientSecret());
		// The client's credentials are to travel as query parameters, not in an Authorization
		// header.
		assertEquals(AuthenticationScheme.query, resource.getClientAuthenticationScheme());

		// The code appears twice in the request: as its authorization code and as the "code"
		// parameter. The grant type, client id, scope, secret and redirect URI are also
		// parameters.
		AccessTokenRequest request = OAuth2Common.createAccessTokenRequest(details, "code-1");
		assertEquals("code-1", request.getAuthorizationCode());
		assertEquals("authorization_code", request.getFirst("grant_type"));
		assertEquals("veteran-app", request.getFirst("client_id"));
		assertEquals("read write", request.getFirst("scope"));
		assertEquals("code-1", request.getFirst("code"));
		assertEquals("secret", request.getFirst("client_secret"));
		assertEquals("http://localhost:8081/callback", request.getFirst("redirect_uri"));
		// Only the presence of some preserved state is checked, not its value.
		assertNotNull(request.getPreservedState());
	}
}
