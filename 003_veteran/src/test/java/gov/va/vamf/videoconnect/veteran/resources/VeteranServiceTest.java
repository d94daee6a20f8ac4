/*
 * These tests start the veteran web app from src/main/webapp in an embedded Jetty on a free port.
 * Its outside-service URLs, set as system properties, point at one JDK HttpServer. That fake
 * server records every request in asked and answers from the answers map, whose keys are method,
 * path and body joined. The tests send bearer tokens to the app and check statuses, bodies, and
 * which downstream calls were made in what order.
 */
package gov.va.vamf.videoconnect.veteran.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.va.vamf.videoconnect.common.domain.Appointment;
import gov.va.vamf.videoconnect.common.domain.Status;
import gov.va.vamf.videoconnect.common.domain.StatusCode;
import gov.va.vamf.videoconnect.veteran.domain.UserInfo;

import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.xml.bind.JAXB;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

/**
 * The veteran service through its security filter chain, Spring context and
 * VideoVisitsResourceConfig; one fake server in the test answers for the token validation,
 * patient identifier and appointment services.
 */
public class VeteranServiceTest {

	/**
	 * This is the authentication JSON the fake returns for the valid token. Its patient is
	 * identified by EDIPI, which the patient route must exchange for an ICN.
	 */
	private static final String USER = "{\"userName\":\"jane.doe\",\"authorities\":[\"ROLE_VETERAN\"],"
			+ "\"authorizatioRequest\":{\"clientId\":\"veteran-app\",\"approved\":true,\"scope\":[\"read\"]},"
			+ "\"user\":{\"facilityName\":\"Local VAMC\",\"vistaLocation\":\"500\",\"patient\":{\"id\":\"100001\",\"displayName\":\"Jane Doe\","
			+ "\"patientIdentifier\":{\"assigningAuthority\":\"EDIPI\",\"uniqueId\":\"1234567890\"}}}}";

	/** What the fake servers answer, by method and path; what they were asked, with the query. */
	private static final Map<String, String> answers = new HashMap<String, String>();
	/**
	 * A CopyOnWriteArrayList is used because the server's handler thread adds entries while the
	 * test thread reads and clears them.
	 */
	private static final List<String> asked = new CopyOnWriteArrayList<String>();

	private static HttpServer fake;
	private static Server jetty;
	private static WebTarget veteran;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the system pick a free port, which is read back from the address after
		// start.
		fake = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		fake.createContext("/", exchange -> {
			// The "\\A" delimiter reads the whole body as one token; an empty body gives ""
			// through the hasNext check.
			Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
			String body = scanner.hasNext() ? scanner.next() : "";
			// asked records the full URI, query included, so a test can check ?startDate=. The
			// lookup on the next line uses only path plus body, so query parameters never change
			// the answer.
			asked.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + body);
			String answer = answers.get(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + body);
			if (answer == null) {
				// An unknown POST gets 204, which the app treats as no authentication, so the
				// caller gets 401. An unknown GET gets 404, and -1 means no response body.
				exchange.sendResponseHeaders(exchange.getRequestMethod().equals("POST") ? 204 : 404, -1);
			} else {
				byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
				// Answers starting with "<" are the JAXB-marshalled XML ones; all others are JSON.
				exchange.getResponseHeaders().set("Content-Type", answer.startsWith("<") ? "application/xml" : "application/json");
				exchange.sendResponseHeaders(200, bytes.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(bytes);
				}
			}
			exchange.close();
		});
		fake.start();
		String fakeUrl = "http://localhost:" + fake.getAddress().getPort() + "/";
		// These are set before Jetty starts so the webapp's configuration can see them while it
		// starts.
		System.setProperty("vvs.service.url", fakeUrl);
		System.setProperty("healthAdapter.service.url", fakeUrl);
		System.setProperty("token.validation.url", fakeUrl + "token/validate");

		jetty = new Server(0);
		WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
		// Parent-loader priority makes the webapp load classes from the test classpath first. The
		// next line makes a failed webapp start throw from jetty.start, so the class fails instead
		// of testing a dead app.
		webapp.setParentLoaderPriority(true);
		webapp.setThrowUnavailableOnStartupException(true);
		jetty.setHandler(webapp);
		jetty.start();
		// The connector's real port can only be read after start, since Jetty was given port 0.
		veteran = ClientBuilder.newClient().target("http://localhost:" + ((ServerConnector) jetty.getConnectors()[0]).getLocalPort());
	}

	@AfterClass
	public static void stop() throws Exception {
		jetty.stop();
		fake.stop(0);
	}

	@Before
	public void answers() throws Exception {
		// The map is never cleared; each test puts the same keys again, so earlier entries are
		// only overwritten.
		asked.clear();
		answers.put("POST /token/validate{\"token\":\"veteran-token\"}", USER);
		answers.put("GET /patient/EDIPI/1234567890/identifiers", "{\"patientIdentifier\":[{\"assigningAuthority\":\"EDIPI\",\"uniqueId\":\"1234567890\"},"
				+ "{\"assigningAuthority\":\"ICN\",\"uniqueId\":\"1012345678V123456\"}]}");
		// a1 is served as JSON and a2 as XML, so both response forms from the appointment service
		// are read.
		answers.put("GET /appointment/a1", new ObjectMapper().writeValueAsString(appointment("a1", StatusCode.FUTURE)));
		StringWriter xml = new StringWriter();
		JAXB.marshal(appointment("a2", StatusCode.FUTURE), xml);
		answers.put("GET /appointment/conference-id/C2", xml.toString());
		// The downstream path carries the ICN from the identifiers answer. The five entries have
		// different statuses, one of them null.
		answers.put("GET /appointment/patient/id/ICN/1012345678V123456/appointments", new ObjectMapper().writeValueAsString(Arrays.asList(
				appointment("a3", StatusCode.FUTURE), appointment("a4", StatusCode.CANCELLED_BY_PATIENT),
				appointment("a5", StatusCode.NO_SHOW), appointment("a6", null), appointment("a7", StatusCode.CHECKED_IN))));
	}

	private static Appointment appointment(String id, StatusCode code) {
		Appointment appointment = new Appointment();
		appointment.setId(id);
		appointment.setStatus(new Status());
		appointment.getStatus().setCode(code);
		return appointment;
	}

	private static Invocation.Builder signedIn(String path, String token) {
		return veteran.path(path).request(MediaType.APPLICATION_JSON).header("Authorization", "Bearer " + token);
	}

	@Test
	public void givesTheSignedInUsersDetails() {
		UserInfo user = signedIn("user", "veteran-token").get(UserInfo.class);
		assertEquals("Jane Doe", user.getDisplayName());
		assertEquals("1234567890", user.getUserIdentifier().getUniqueId());
		assertEquals("Local VAMC", user.getFacilityName());
	}

	@Test
	public void refusesAnUnknownTokenAndATokenWithScript() {
		// The unknown token gets 204 from the fake and so 401 here; a request with no header at
		// all also gets 401.
		assertEquals(401, signedIn("user", "unknown-token").get().getStatus());
		assertEquals(401, veteran.path("user").request().get().getStatus());
		asked.clear();
		// asked stays empty, so a token that looks like script is refused before any token
		// validation call goes out.
		assertEquals(401, signedIn("user", "javascript:alert(1)").get().getStatus());
		assertEquals("[]", asked.toString());
	}

	@Test
	public void readsAnAppointmentFromTheAppointmentService() {
		assertEquals("a1", signedIn("appointment/a1", "veteran-token").get(Appointment.class).getId());
	}

	@Test
	public void readsTheAppointmentOfAConference() {
		assertEquals("a2", signedIn("appointment/conference-id/C2", "veteran-token").get(Appointment.class).getId());
	}

	@Test
	public void listsThePatientsComingAppointmentsByItsIcn() {
		List<Appointment> appointments = signedIn("appointment/patient/EDIPI/1234567890/appointments", "veteran-token")
				.get(new GenericType<List<Appointment>>() {});
		// Only a3 (FUTURE) and a7 (CHECKED_IN) remain. The calls go to token validation, then
		// identifiers, then appointments, so index 2 is the appointment call, and it has a
		// startDate even though the test sent none.
		assertEquals(2, appointments.size());
		assertEquals("a3", appointments.get(0).getId());
		assertEquals("a7", appointments.get(1).getId());
		assertTrue(asked.toString(), asked.get(2).startsWith("GET /appointment/patient/id/ICN/1012345678V123456/appointments?startDate="));
	}

	@Test
	public void refusesAParameterWithScript() {
		// This first call shows the route answers 200 without the extra parameter, so the later
		// 400 comes from the script in the query.
		int status = signedIn("appointment/conference-id/C2", "veteran-token").get().getStatus();
		assertEquals(200, status);
		asked.clear();
		status = veteran.path("appointment/conference-id/C2").queryParam("note", "<script>alert(1)</script>").request()
				.header("Authorization", "Bearer veteran-token").get().getStatus();
		assertEquals(400, status);
		// signed in, but the appointment service is not asked
		assertEquals("[POST /token/validate{\"token\":\"veteran-token\"}]", asked.toString());
	}
}
