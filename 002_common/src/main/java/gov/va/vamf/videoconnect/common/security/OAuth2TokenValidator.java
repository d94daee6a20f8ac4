/*
 * Screens an access token before the inherited remote validation: a token XSSValidator flags is
 * rejected with BadCredentialsException, otherwise the sanitized token is validated.
 */
package gov.va.vamf.videoconnect.common.security;

import gov.va.vamf.videoconnect.common.utils.XSSValidator;

import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.oauth2.provider.OAuth2Authentication;

public class OAuth2TokenValidator extends HATokenValidation{

	public OAuth2TokenValidator(String tokenValidationUri) {
		super(tokenValidationUri);
	}

	@Override
	public OAuth2Authentication loadAuthentication(String  accessToken) throws AuthenticationException {

		XSSValidator validator = new XSSValidator();
		if(validator.hasXSSInjection(accessToken))
            throw new BadCredentialsException("XSS detected");
		
		// Sanitizing runs only after the check passes, and the parent posts this sanitized value
		// rather than the raw token.
		accessToken = XSSValidator.sanitize(accessToken);
		
		return super.loadAuthentication(accessToken);
	}

}
