/*
 * This JAX-RS resource under /appointment passes each request on to AppointmentVideoVisitService,
 * by appointment id, by conference id, or by patient and date range. For the patient route,
 * PatientIdentifiersService first maps the path's identifier with the caller's Authorization
 * header. Each method logs and turns any exception into 400 with no body. So to the client, a
 * failing downstream call, a bad identifier and a service error all look the same. Results go out
 * as XML or JSON, chosen from the request's Accept header.
 */
package gov.va.vamf.videoconnect.veteran.resources;

import gov.va.vamf.videoconnect.common.domain.Appointment;
import gov.va.vamf.videoconnect.common.mhp.domain.MhpPatientIdentifier;
import gov.va.vamf.videoconnect.veteran.services.AppointmentVideoVisitService;
import gov.va.vamf.videoconnect.veteran.services.PatientIdentifiersService;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The veteran's appointments, read from the appointment service.
 */
@Path("/appointment")
public class AppointmentClientResource {

	private static final Logger logger = LoggerFactory.getLogger(AppointmentClientResource.class);

	@Autowired
	private AppointmentVideoVisitService appointmentVideoVisitService;

	@Autowired
	private PatientIdentifiersService patientIdentifiersService;

	@GET
	@Path("/{id}")
	@Produces(value = {"application/xml", "application/json"})
	public Response getAppointment(@PathParam("id") String id) {
		try {
			logger.info("Requested appointment.");
			Appointment appointment = appointmentVideoVisitService.getAppointment(id);
			return Response.ok(appointment).build();
		}
		catch(Exception ex) {
			// The stack trace is only logged, so the 400 tells the client nothing about which step
			// failed.
			logger.error("Error:", ex);
			return Response.status(Response.Status.BAD_REQUEST).build();
		}
	}

	@GET
	@Path("conference-id/{conferenceId}")
	@Produces(value = {"application/xml", "application/json"})
	public Response getAppointmentByConferenceId(@PathParam("conferenceId") String conferenceId) {
		try {
			logger.info("Requested appointment by conference id.");
			Appointment appointment = appointmentVideoVisitService.getAppointmentByConferenceId(conferenceId);
			return Response.ok(appointment).build();
		}
		catch(Exception ex) {
			logger.error("Error:", ex);
			return Response.status(Response.Status.BAD_REQUEST).build();
		}
	}

	/**
	 * The patient's id is turned into its ICN identifier, with which the coming appointments are
	 * asked.
	 */
	@GET
	@Path("patient/{assigning-authority}/{patient-id}/appointments")
	@Produces(value = {"application/xml", "application/json"})
	public Response getAppointments(@PathParam("assigning-authority") String assigningAuthority,
			@PathParam("patient-id") String patientId,
			@QueryParam("startDate") String startDate,
			@QueryParam("endDate") String endDate,
			@HeaderParam("Authorization") String token) {
		try {
			logger.info("Requested patient appointments.");
			// The whole Authorization header value is passed on, scheme word included, for example
			// "Bearer veteran-token". If the service returns null here, the next line throws and
			// the request ends in the 400 below.
			MhpPatientIdentifier identifier = patientIdentifiersService.getMhpPatientIdentifier(token, assigningAuthority, patientId);
			// The lookup uses the identifier the service returned, not the one in the path. In
			// VeteranServiceTest the path holds EDIPI, but the downstream call goes out with ICN.
			// The dates pass through as given, or null when absent.
			List<Appointment> appointments = appointmentVideoVisitService.getAppointmentsByPatientIdAndDateRange(
					identifier.getAssigningAuthority(), identifier.getUniqueId(), startDate, endDate);
			// VeteranServiceTest expects only two of the five downstream appointments, those with
			// status FUTURE and CHECKED_IN, to reach the client.
			return Response.ok(new AppointmentListEntity(appointments)).build();
		}
		catch(Exception ex) {
			logger.error("Error:", ex);
			return Response.status(Response.Status.BAD_REQUEST).build();
		}
	}
}
