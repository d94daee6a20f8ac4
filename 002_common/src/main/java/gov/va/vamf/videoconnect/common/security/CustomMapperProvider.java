package gov.va.vamf.videoconnect.common.security;

import javax.ws.rs.ext.ContextResolver;
import javax.ws.rs.ext.Provider;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The mapper of the token validation client: properties this side does not know are skipped.
 */
@Provider
public class CustomMapperProvider implements ContextResolver<ObjectMapper> {

	/**
	 * One mapper serves every type. Unknown properties are skipped instead of failing the whole
	 * read.
	 */
	private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	@Override
	public ObjectMapper getContext(Class<?> type) {
		return mapper;
	}
}
