/*
 * Spring resource-server token service that checks an access token against a remote validation
 * endpoint. loadAuthentication wraps the token in a TokenValidationRequest, posts it as JSON to
 * the configured URI and reads back an HAOauth2Authentication. That response is then rebuilt into
 * Spring's OAuth2Authentication: an OAuth2Request from the returned client authorization request
 * plus a user authentication whose principal is an AppUser. readAccessToken is unsupported.
 */
package gov.va.vamf.videoconnect.common.security;

import gov.va.vamf.videoconnect.common.domain.TokenValidationRequest;
import gov.va.vamf.videoconnect.common.mhp.domain.AppUser;
import gov.va.vamf.videoconnect.common.mhp.domain.MhpUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.jackson.JacksonFeature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.oauth2.common.OAuth2AccessToken;
import org.springframework.security.oauth2.common.exceptions.InvalidTokenException;
import org.springframework.security.oauth2.provider.OAuth2Authentication;
import org.springframework.security.oauth2.provider.OAuth2Request;
import org.springframework.security.oauth2.provider.token.ResourceServerTokenServices;

/**
 * Class with methods that validate the access token sent from client application against authorization server.
 * The token is posted to the configured token validation URI. Return a <code>OAuth2Authentication</code> object based on the response.
 *
 */
public class HATokenValidation implements ResourceServerTokenServices {

    private static final Logger logger = LoggerFactory.getLogger(HATokenValidation.class);
    /**
     * Set only by the constructor; every validation call posts to this URI.
     */
    private String tokenValidationUri;
    
	public HATokenValidation(String tokenValidationUri) {
		this.tokenValidationUri = tokenValidationUri;
	}

	@Override
	public OAuth2Authentication loadAuthentication(String accessToken) throws AuthenticationException 
	{
		return retrieveAndConstructOauth2Authentication(accessToken);
	}

	/**
	 * InvalidTokenException thrown by validateToken is not a WebApplicationException, so it passes
	 * this catch and propagates out of loadAuthentication unchanged.
	 */
	private OAuth2Authentication retrieveAndConstructOauth2Authentication(String accessToken) 
	{
		TokenValidationRequest tokenValidationRequest = createTokenValidationRequest(accessToken);
		
		HAOauth2Authentication haOauth2Authentication = null;
		try
		{
			haOauth2Authentication = validateToken(tokenValidationRequest);
		}
		catch (WebApplicationException e)
		{
			// A 204 No Content status is treated as an invalid token and returns null; any other
			// status is logged and rethrown wrapped in RuntimeException.
			if (e.getResponse().getStatus() == Response.Status.NO_CONTENT.getStatusCode())
			{
				logger.info("Invalid token");
				return null;
			}
			logger.info("Exception", e);
			throw new RuntimeException(e);
		}
		
		return constructOauth2Authentication(haOauth2Authentication);
	}

	private OAuth2Authentication constructOauth2Authentication(HAOauth2Authentication haOauth2Authentication) 
	{
		OAuth2Request authorizationRequest = createAuthorizationRequest(haOauth2Authentication);
		MhpUser mhpUser = haOauth2Authentication.getUser();
		List<GrantedAuthority> authorities = createGrantedAuthorities(haOauth2Authentication.getAuthorities());
		
		// Spring's User rejects a null or empty user name, so a response without one fails here;
		// "N/A" fills the required password.
		AppUser appUser = new AppUser(haOauth2Authentication.getUserName(), "N/A", authorities, mhpUser);
		
		// The three-argument token constructor marks the authentication as authenticated, sharing
		// the same authority list as the principal.
		UsernamePasswordAuthenticationToken userAuthentication =  new UsernamePasswordAuthenticationToken(appUser, "N/A", authorities);
		
		return new OAuth2Authentication(authorizationRequest, userAuthentication);
	}

	private List<GrantedAuthority> createGrantedAuthorities(List<String> authorities) 
	{
		List<GrantedAuthority> grantedAuthorities = new ArrayList<GrantedAuthority>();
		
		// A missing list yields no authorities rather than an error.
		if (authorities == null)
		{
			return grantedAuthorities;
		}
		
		// Each string becomes one authority in list order, so ["A","B"] gives two
		// SimpleGrantedAuthority entries, A then B.
		for(String authority : authorities)
		{
			grantedAuthorities.add(new SimpleGrantedAuthority(authority));
		}
		
		return grantedAuthorities;
	}

	private HAOauth2Authentication validateToken(TokenValidationRequest tokenValidationRequest)
	{
		// A new client is built for each validation call and is closed when the call ends.
		Client restClient = ClientBuilder.newClient();
		
		HAOauth2Authentication haOauth2Authentication = null;
		
		try {
			// The JAX-RS post throws WebApplicationException on a non-success status; that and any
			// other failure land in the catch below.
			haOauth2Authentication = restClient.target(tokenValidationUri)
					.register(CustomMapperProvider.class)
					.register(JacksonFeature.class)
					.request()
					.accept(MediaType.APPLICATION_JSON)
					.post(Entity.entity(tokenValidationRequest,MediaType.APPLICATION_JSON), HAOauth2Authentication.class);
			
			if(haOauth2Authentication == null)
			{
				logger.error("Authentication request failed.Invalid token.");
				throw new InvalidTokenException("Invalid token (token not found)");
			}
			
			return haOauth2Authentication;
		} 
		catch(Exception ex)
		{
			logger.error("Authentication request failed.Invalid token.",ex);
			throw new InvalidTokenException("Invalid token (token not found)");
		}
		finally
		{
			// Runs on success and failure alike, so the per-call client is always closed.
			restClient.close();
		}
		
	}
	
	private TokenValidationRequest createTokenValidationRequest(String accessToken)
	{
		TokenValidationRequest tokenValidationRequest = new TokenValidationRequest();
		tokenValidationRequest.setToken(accessToken);
		return tokenValidationRequest;
	}
	
    @SuppressWarnings("unchecked")
	private OAuth2Request createAuthorizationRequest(HAOauth2Authentication haOauth2Authentication) 
    {
		// A null authorization request here would throw NullPointerException.
		ClientAuthorizationRequest clientAuthorizationRequest = haOauth2Authentication.getAuthorizatioRequest();
				
		// Request parameters are empty and authorities, response types and extensions are null;
		// client id, approval, scope, resource ids and redirect URI are copied from the response.
		return new OAuth2Request(new HashMap<String, String>(), 
				clientAuthorizationRequest.getClientId(), 
				null, 
				clientAuthorizationRequest.isApproved(), 
				clientAuthorizationRequest.getScope(), 
				clientAuthorizationRequest.getResourceIds(), 
				clientAuthorizationRequest.getRedirectUri(), 
				null, 
				null);
	}
	
    
    
	@Override
	public OAuth2AccessToken readAccessToken(String accessToken) {
		throw new UnsupportedOperationException();
	}

}
