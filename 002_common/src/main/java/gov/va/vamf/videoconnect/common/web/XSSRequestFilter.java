/*
 * Both parameter maps from the request's UriInfo are scanned, value by value, with XSSValidator.
 * The first flagged value aborts the request with a response that has no body, and a request with
 * no flagged value passes on unchanged.
 */
package gov.va.vamf.videoconnect.common.web;

import gov.va.vamf.videoconnect.common.utils.XSSValidator;

import java.util.List;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.Provider;

/**
 * Answers 400 Bad Request, before the resource is called, to a request whose path or query
 * parameters carry script.
 */
@Provider
public class XSSRequestFilter implements ContainerRequestFilter {

	@Override
	public void filter(ContainerRequestContext requestContext) {
		// Path values are checked before query values, and the query map is not scanned once a
		// path value hits.
		if (hasXSSInjection(requestContext.getUriInfo().getPathParameters())
				|| hasXSSInjection(requestContext.getUriInfo().getQueryParameters())) {
			requestContext.abortWith(Response.status(Response.Status.BAD_REQUEST).build());
		}
	}

	/**
	 * Only values are tested, never parameter names; a repeated key, as in ?a=1&a=2, has each of
	 * its values checked.
	 */
	private boolean hasXSSInjection(MultivaluedMap<String, String> parameters) {
		XSSValidator validator = new XSSValidator();
		for (List<String> values : parameters.values()) {
			for (String value : values) {
				if (validator.hasXSSInjection(value)) {
					return true;
				}
			}
		}
		return false;
	}
}
