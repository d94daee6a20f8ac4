package stubs;

import java.io.IOException;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * A plain stand-in for the token validation (sign-in) service, which is not rebuilt. It answers
 * the POST of {"token": ...} that HATokenValidation sends: a token listed in tokens.json gets that
 * user's authentication, any other token gets 204, no authentication.
 */
public class TokenValidationStub implements HttpHandler {

	private final JsonNode tokens;

	public TokenValidationStub() throws IOException {
		tokens = Stubs.MAPPER.readTree(TokenValidationStub.class.getResourceAsStream("/tokens.json"));
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String token = Stubs.MAPPER.readTree(exchange.getRequestBody()).path("token").asText();
		Stubs.answer(exchange, tokens.get(token), 204);
	}
}
