/*
 * Runs the appointment web application in an embedded Jetty against an in-memory MongoDB, then
 * calls its /appointment REST resource over HTTP with a JAX-RS client. The server, the database
 * and the client target are static, are set up once in start and are shared by every test, so each
 * test uses its own appointment ids, patient ids and conference names to stay clear of data the
 * other tests stored. Helpers build a minimal appointment, post creates, put cancels, list a
 * patient's appointments and read error bodies. Error bodies are compared as exact "field:
 * message" texts.
 */
package gov.va.vamf.videoconnect.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.va.vamf.videoconnect.common.domain.Appointment;
import gov.va.vamf.videoconnect.common.domain.AppointmentType;
import gov.va.vamf.videoconnect.common.domain.CancelAppointmentRequest;
import gov.va.vamf.videoconnect.common.domain.Patient;
import gov.va.vamf.videoconnect.common.domain.Patients;
import gov.va.vamf.videoconnect.common.domain.PersonIdentifier;
import gov.va.vamf.videoconnect.common.domain.Provider;
import gov.va.vamf.videoconnect.common.domain.Providers;
import gov.va.vamf.videoconnect.common.domain.Status;
import gov.va.vamf.videoconnect.common.domain.StatusCode;
import gov.va.vamf.videoconnect.common.domain.ValidationError;
import gov.va.vamf.videoconnect.common.domain.VirtualMeetingRoom;
import gov.va.vamf.videoconnect.common.utils.DateHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

/**
 * The appointment service as web.xml and its Spring context join it, on an in-memory MongoDB.
 */
public class AppointmentResourceTest {

	/**
	 * Lives for the whole test class; stop shuts it down after Jetty.
	 */
	private static MongoServer mongo;
	private static Server jetty;
	/**
	 * Base target ending in /appointment; the helpers and tests add paths below it.
	 */
	private static WebTarget appointments;

	@BeforeClass
	public static void start() throws Exception {
		// MemoryBackend keeps every document in memory, so stored data lasts only while this test
		// class runs.
		mongo = new MongoServer(new MemoryBackend());
		// bind() returns the address the server listens on. The port has to be set as mongo.port
		// before jetty.start() below, since starting Jetty starts the webapp.
		System.setProperty("mongo.port", Integer.toString(mongo.bind().getPort()));
		// Port 0 lets the system choose a free port; the chosen port is read from the connector
		// after start.
		jetty = new Server(0);
		WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
		// With parent loader priority the webapp loads classes from the test's classpath first, so
		// both sides use the same domain classes.
		webapp.setParentLoaderPriority(true);
		// A webapp that fails to start makes jetty.start() throw, so the class fails in start
		// instead of in every test.
		webapp.setThrowUnavailableOnStartupException(true);
		jetty.setHandler(webapp);
		jetty.start();
		// Server(0) creates a single connector; getLocalPort gives its real port only after start.
		appointments = ClientBuilder.newClient()
				.target("http://localhost:" + ((ServerConnector) jetty.getConnectors()[0]).getLocalPort() + "/appointment");
	}

	@AfterClass
	public static void stop() throws Exception {
		// Jetty stops first, so no request is still being served once the database is gone.
		jetty.stop();
		mongo.shutdown();
	}

	/**
	 * Builds the smallest appointment the tests send: one patient identified under the ICN
	 * authority and one provider whose meeting room holds the conference. Status and type stay
	 * null, as create requires.
	 */
	private static Appointment appointment(String id, String patientId, String conference, Date dateTime) {
		Appointment appointment = new Appointment();
		appointment.setId(id);
		appointment.setDateTime(dateTime);
		Patient patient = new Patient();
		PersonIdentifier identifier = new PersonIdentifier();
		identifier.setAssigningAuthority("ICN");
		identifier.setUniqueId(patientId);
		patient.setId(identifier);
		// getPatient() creates the list on first call, so the add on the next line has a list to
		// add to.
		appointment.setPatients(new Patients());
		appointment.getPatients().getPatient().add(patient);
		Provider provider = new Provider();
		provider.setVirtualMeetingRoom(new VirtualMeetingRoom());
		provider.getVirtualMeetingRoom().setConference(conference);
		appointment.setProviders(new Providers());
		appointment.getProviders().getProvider().add(provider);
		return appointment;
	}

	/**
	 * The response goes back unread, so callers can check the status code or read the errors.
	 */
	private static Response create(Appointment appointment) {
		return appointments.request(MediaType.APPLICATION_JSON).post(Entity.json(appointment));
	}

	/**
	 * Puts the cancel request to /appointment/{id}, carrying the same id in the path and in the
	 * body.
	 */
	private static Response cancel(String id, StatusCode code) {
		CancelAppointmentRequest request = new CancelAppointmentRequest();
		request.setId(id);
		request.setStatus(new Status());
		request.getStatus().setCode(code);
		return appointments.path(id).request(MediaType.APPLICATION_JSON).put(Entity.json(request));
	}

	/**
	 * Asserts a 400 first, then turns each ValidationError into "fieldName: message" so tests can
	 * compare exact texts.
	 */
	private static List<String> errors(Response response) {
		assertEquals(400, response.getStatus());
		List<String> messages = new ArrayList<String>();
		// The anonymous GenericType subclass keeps List<ValidationError> available at run time, so
		// the body is read as a typed list.
		for (ValidationError error : response.readEntity(new GenericType<List<ValidationError>>() {})) {
			messages.add(error.getFieldName() + ": " + error.getMessage());
		}
		return messages;
	}

	/**
	 * A null date passed to queryParam leaves that parameter out of the request, which is how a
	 * test asks for the whole list.
	 */
	private static List<Appointment> listed(String patientId, String startDate, String endDate) {
		return appointments.path("patient/id/ICN/" + patientId + "/appointments").queryParam("startDate", startDate)
				.queryParam("endDate", endDate).request(MediaType.APPLICATION_JSON).get(new GenericType<List<Appointment>>() {});
	}

	@Test
	public void createsAnAppointmentAsAFutureRegularOne() {
		// Neither status nor type is set in the request, so FUTURE and REGULAR must be filled in
		// by create.
		Appointment created = create(appointment("create-1", "P-create", "C-create", new Date())).readEntity(Appointment.class);
		assertEquals("create-1", created.getId());
		assertEquals(StatusCode.FUTURE, created.getStatus().getCode());
		assertEquals(AppointmentType.REGULAR, created.getType());
	}

	@Test
	public void refusesAnAppointmentThatIsIncompleteHasAStatusOrExists() {
		// Only the id is set, so exactly three required fields fail: dateTime, patients and
		// providers.
		Appointment incomplete = new Appointment();
		incomplete.setId("incomplete-1");
		List<String> messages = errors(create(incomplete));
		assertEquals(3, messages.size());
		assertTrue(messages.toString(), messages.contains("dateTime: Appointment date and time are required."));
		assertTrue(messages.toString(), messages.contains("patients: Appointment patients are required."));
		assertTrue(messages.toString(), messages.contains("providers: Appointment providers are required."));

		Appointment withStatus = appointment("status-1", "P-status", "C-status", new Date());
		withStatus.setStatus(new Status());
		withStatus.getStatus().setCode(StatusCode.CHECKED_IN);
		// An appointment that is otherwise complete is refused only because it has a status.
		assertEquals("[status: Appointment status should be empty but it's has value.]", errors(create(withStatus)).toString());

		// The first create must return 200, so the second one is refused only because the id
		// already exists.
		assertEquals(200, create(appointment("exists-1", "P-exists", "C-exists", new Date())).getStatus());
		assertEquals("[id: Appointment is allready exist with id  so appointment can't create.]",
				errors(create(appointment("exists-1", "P-exists", "C-exists", new Date()))).toString());
	}

	@Test
	public void cancelsAnAppointment() {
		create(appointment("cancel-1", "P-cancel", "C-cancel", new Date()));
		// The cancel answers with the updated appointment.
		assertEquals(StatusCode.NO_SHOW, cancel("cancel-1", StatusCode.NO_SHOW).readEntity(Appointment.class).getStatus().getCode());
		// Reading the appointment back, as XML this time, shows the new status was stored and not
		// only echoed.
		assertEquals(StatusCode.NO_SHOW, appointments.path("cancel-1").request(MediaType.APPLICATION_XML).get(Appointment.class).getStatus().getCode());
	}

	@Test
	public void refusesToCancelWithAnotherStatusOrAnUnknownId() {
		create(appointment("cancel-2", "P-cancel", "C-cancel-2", new Date()));
		// CHECKED_OUT is not a cancel status, so the error is about the status field even though
		// the id exists.
		assertEquals("[status: Invalid cancel appointment status so appointment can't cancel.]",
				errors(cancel("cancel-2", StatusCode.CHECKED_OUT)).toString());
		// An unknown id is refused with an error on the id field.
		assertEquals("[id: Appointment is not found so appointment can't cancel.]", errors(cancel("unknown", StatusCode.CANCELLED_BY_CLINIC)).toString());
	}

	@Test
	public void readsAnAppointmentOrAnswers400ForAnUnknownId() {
		create(appointment("read-1", "P-read", "C-read", new Date()));
		// The read answers with the patient exactly as it was created.
		assertEquals("P-read", appointments.path("read-1").request(MediaType.APPLICATION_XML).get(Appointment.class)
				.getPatients().getPatient().get(0).getId().getUniqueId());
		// An unknown id answers 400 with an error list, not 404.
		assertEquals("[id: Appointment is not found with id: unknown.]",
				errors(appointments.path("unknown").request(MediaType.APPLICATION_JSON).get()).toString());
	}

	@Test
	public void listsAPatientsAppointmentsWithinTheDateRange() {
		// The dates are parsed month first, as 03/31 on the next line shows.
		create(appointment("list-1", "P-list", "C-list-1", DateHelper.parseDateTime("03/01/2030 09:00:00")));
		create(appointment("list-2", "P-list", "C-list-2", DateHelper.parseDateTime("03/31/2030 23:30:00")));
		// Midnight at the start of April 1 lies outside a range that ends on March 31.
		create(appointment("list-3", "P-list", "C-list-3", DateHelper.parseDateTime("04/01/2030 00:00:00")));
		// This one belongs to another patient, so it is never listed for P-list.
		create(appointment("list-4", "P-other", "C-list-4", DateHelper.parseDateTime("03/15/2030 09:00:00")));
		// With no dates, all three of P-list's appointments come back, including the one in April.
		assertEquals(3, listed("P-list", null, null).size());
		// For 03/01 to 03/31 the result is list-1 (09:00 on the first day) and list-2 (23:30 on
		// the last day), in that order. So the end date covers its whole day, and list-3 at 00:00
		// on April 1 is left out.
		List<Appointment> march = listed("P-list", "03/01/2030", "03/31/2030");
		assertEquals(2, march.size());
		assertEquals("list-1", march.get(0).getId());
		assertEquals("list-2", march.get(1).getId());
	}

	@Test
	public void findsTheAppointmentOfAConference() {
		create(appointment("conference-1", "P-conference", "C-conference", new Date()));
		// The helper puts the conference only in the provider's meeting room, so this finds it by
		// the provider side of the lookup.
		assertEquals("conference-1", appointments.path("conference-id/C-conference").request(MediaType.APPLICATION_JSON).get(Appointment.class).getId());
		// An unknown conference answers 400 with an error on the conferenceId field.
		assertEquals("[conferenceId: Appointment is not found with conferenceId: C-unknown.]",
				errors(appointments.path("conference-id/C-unknown").request(MediaType.APPLICATION_JSON).get()).toString());
		// The same error list comes back when XML is asked for.
		assertEquals("[conferenceId: Appointment is not found with conferenceId: C-unknown.]",
				errors(appointments.path("conference-id/C-unknown").request(MediaType.APPLICATION_XML).get()).toString());
	}

	@Test
	public void deletesAnAppointment() {
		create(appointment("delete-1", "P-delete", "C-delete", new Date()));
		// A delete answers with plain text; deleting the same id again still answers with text,
		// not with an error status.
		assertEquals("Appointment deleted", appointments.path("delete-1").request().delete(String.class));
		assertEquals("Appointment not found so not deleted", appointments.path("delete-1").request().delete(String.class));
	}
}
