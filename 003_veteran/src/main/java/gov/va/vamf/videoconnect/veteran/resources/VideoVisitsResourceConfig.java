package gov.va.vamf.videoconnect.veteran.resources;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.jaxrs.json.JacksonJsonProvider;

import gov.va.vamf.videoconnect.common.web.XSSRequestFilter;

import java.util.logging.Logger;

import org.glassfish.jersey.filter.LoggingFilter;
import org.glassfish.jersey.jackson.JacksonFeature;
import org.glassfish.jersey.server.ResourceConfig;
import org.springframework.web.filter.RequestContextFilter;

public class VideoVisitsResourceConfig extends ResourceConfig {

	private static final Logger LOGGER = Logger.getLogger(VideoVisitsResourceConfig.class.getName());

	public VideoVisitsResourceConfig() {

		// Custom mapper
		ObjectMapper mapper = new ObjectMapper();
		// Responses serialized through this mapper are indented.
		mapper.enable(SerializationFeature.INDENT_OUTPUT);

		// The provider is given the mapper above so JSON output uses its settings.
		JacksonJsonProvider provider = new JacksonJsonProvider();
		provider.setMapper(mapper);

		// JSON provider using the custom mapper
		this.register(provider);

		// Jackson JSON support
		this.register(JacksonFeature.class);

		// Bind spring request scoping to preRequestScoped context
		this.register(RequestContextFilter.class);

		// One place to intercept and check security to all API requests
		this.register(XSSRequestFilter.class);

		// The second argument makes the filter log entity bodies as well as headers.
		this.register(new LoggingFilter(LOGGER, true));

		// the package where the resources are located
		// Resources are found only by scanning this package; a resource class placed elsewhere is
		// not served.
		packages("gov.va.vamf.videoconnect.veteran.resources");

	}
}
