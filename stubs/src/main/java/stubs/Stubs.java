package stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

/**
 * Stand-ins for the outside servers of the two services, started together: MongoDB (in memory, by
 * mongo-java-server) on mongo.port, and the token validation and patient identifier services on
 * stubs.http.port.
 */
public class Stubs {
	static final ObjectMapper MAPPER = new ObjectMapper();

	public static void main(String[] args) throws Exception {
		MongoServer mongo = new MongoServer(new MemoryBackend());
		mongo.bind("localhost", Integer.getInteger("mongo.port", 27017));

		HttpServer http = HttpServer.create(new InetSocketAddress("localhost", Integer.getInteger("stubs.http.port", 8089)), 0);
		http.createContext("/token/validate", new TokenValidationStub());
		http.createContext("/patient/", new PatientIdentifierStub());
		http.start();
		System.out.println("Stand-ins started: MongoDB " + mongo.getLocalAddress() + ", HTTP " + http.getAddress());
	}

	/**
	 * Answers the JSON body, or the given status without a body when there is none.
	 */
	static void answer(HttpExchange exchange, JsonNode body, int statusWithoutBody) throws IOException {
		if (body == null) {
			exchange.sendResponseHeaders(statusWithoutBody, -1);
			exchange.close();
			return;
		}
		byte[] bytes = MAPPER.writeValueAsBytes(body);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
