/*
 * GET /patient/{authority}/{id}/identifiers answers with the first patients.json entry holding
 * both decoded values. Any other method or path gets 404.
 */
package stubs;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * A small replacement for the patient identifier service (health adapter). It answers
 * GET patient/{assigning-authority}/{patient-id}/identifiers from patients.json: the patient that
 * holds the asked identifier gives all its identifiers as {"patientIdentifier":[...]}; an unknown
 * patient gets 404.
 */
public class PatientIdentifierStub implements HttpHandler {

	private static final Pattern PATH = Pattern.compile("/patient/([^/]+)/([^/]+)/identifiers");

	private final JsonNode patients;

	public PatientIdentifierStub() throws IOException {
		patients = Stubs.MAPPER.readTree(PatientIdentifierStub.class.getResourceAsStream("/patients.json"));
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Matcher matcher = PATH.matcher(exchange.getRequestURI().getRawPath());
		JsonNode patient = matcher.matches() && "GET".equals(exchange.getRequestMethod())
				? findPatient(decode(matcher.group(1)), decode(matcher.group(2))) : null;
		Stubs.answer(exchange, patient, 404);
	}

	private JsonNode findPatient(String assigningAuthority, String uniqueId) {
		for (JsonNode patient : patients) {
			for (JsonNode identifier : patient.path("patientIdentifier")) {
				if (assigningAuthority.equals(identifier.path("assigningAuthority").asText())
						&& uniqueId.equals(identifier.path("uniqueId").asText())) {
					return patient;
				}
			}
		}
		return null;
	}

	private static String decode(String segment) throws IOException {
		return URLDecoder.decode(segment, StandardCharsets.UTF_8.name());
	}
}
