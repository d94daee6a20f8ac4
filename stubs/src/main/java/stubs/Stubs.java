package stubs;

import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

/**
 * Stand-ins for the outside servers of the two services, started together: MongoDB (in memory, by
 * mongo-java-server) on mongo.port, and the token validation and patient identifier services on
 * stubs.http.port.
 */
public class Stubs {

	public static void main(String[] args) throws Exception {
		MongoServer mongo = new MongoServer(new MemoryBackend());
		mongo.bind("localhost", Integer.getInteger("mongo.port", 27017));

		HttpServer http = HttpServer.create(new InetSocketAddress("localhost", Integer.getInteger("stubs.http.port", 8089)), 0);
		http.createContext("/token/validate", new TokenValidationStub());
		http.createContext("/patient/", new PatientIdentifierStub());
		http.start();
		System.out.println("Stand-ins started: MongoDB " + mongo.getLocalAddress() + ", HTTP " + http.getAddress());
	}
}
