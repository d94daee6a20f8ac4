/*
 * Serves GET /user by returning the signed-in user's details from UserDetailsService as XML or
 * JSON. Any exception is logged and answered with 400 Bad Request.
 */
package gov.va.vamf.videoconnect.veteran.resources;

import gov.va.vamf.videoconnect.veteran.domain.UserInfo;
import gov.va.vamf.videoconnect.veteran.services.UserDetailsService;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Path("/user")
public class UserDetailsResource {

	private static final Logger logger = LoggerFactory.getLogger(UserDetailsResource.class);
	
	@Autowired
	private UserDetailsService userDetailsService;
	
	
    @GET
    @Produces(value = {"application/xml", "application/json"})
    public Response getUserDetails() {
    	try {
    		logger.info("Requested user info.");
    		UserInfo userInfo = userDetailsService.getUserDetails();
            return Response.ok(userInfo).build();
    	}
    	catch(Exception ex) {
        	logger.error("Error:", ex);
    		// Every failure maps to 400 with an empty body, including a missing or non-OAuth2
    		// authentication inside the service.
    		return Response.status(Response.Status.BAD_REQUEST).build();
    	}
    }
	
    
}
