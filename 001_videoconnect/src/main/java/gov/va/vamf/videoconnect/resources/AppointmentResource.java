/*
 * Exposes appointment create, cancel, lookup and delete operations as REST endpoints under
 * /appointment. Each endpoint passes the request data to the injected AppointmentService and turns
 * its result or exception into a Response. Validation-style exceptions become 400 responses whose
 * body is the exception's list of ValidationError. Any other exception is logged and answered with
 * an empty 500, and success returns 200 with the entity. All endpoints accept and produce XML or
 * JSON, except delete, which returns plain text.
 */
package gov.va.vamf.videoconnect.resources;

import gov.va.vamf.videoconnect.common.domain.Appointment;
import gov.va.vamf.videoconnect.common.domain.CancelAppointmentRequest;
import gov.va.vamf.videoconnect.common.domain.ValidationError;
import gov.va.vamf.videoconnect.services.AppointmentService;
import gov.va.vamf.videoconnect.services.exceptions.AppointmentCancelValidationException;
import gov.va.vamf.videoconnect.services.exceptions.AppointmentNotFoundException;
import gov.va.vamf.videoconnect.services.exceptions.AppointmentValidationException;
import gov.va.vamf.videoconnect.services.exceptions.InvalidAppointmentException;
import gov.va.vamf.videoconnect.common.utils.NullChecker;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.GenericEntity;
import javax.ws.rs.core.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Path("/appointment")
public class AppointmentResource {
	private static final Logger logger = LoggerFactory.getLogger(AppointmentResource.class);

	/**
	 * Injected by Spring. Every endpoint delegates to this one service instance, and the resource
	 * keeps no per-request state of its own.
	 */
	@Autowired
	private AppointmentService appointmentService;

	@POST
	@Consumes({ "application/xml", "application/json" })
	@Produces({ "application/xml", "application/json" })
	public Response createAppointment(Appointment appointment) {
		try {
			Appointment createdAppointment = appointmentService.createAppointment(appointment);
			return Response.ok(createdAppointment).build();
		} catch (InvalidAppointmentException ex) {
			logger.error("Invalid appointment exception:",ex);
			// The anonymous GenericEntity subclass keeps the List<ValidationError> type at runtime
			// so the JAX-RS provider can serialize the generic list. Every 400 branch below uses
			// the same pattern.
			return Response.status(Response.Status.BAD_REQUEST).entity(new GenericEntity<List<ValidationError>>(ex.getErrors()) {}).build();
		} catch (AppointmentValidationException ex) {
			logger.error("Appointment validation exception:",ex);
			return Response.status(Response.Status.BAD_REQUEST).entity(new GenericEntity<List<ValidationError>>(ex.getErrors()) {}).build();
		} catch (Exception ex) {
			logger.error("Runtime exception:",ex);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR).build();
		}
	}

	@PUT
	@Path("/{id}")
	@Consumes({ "application/xml", "application/json" })
	@Produces({ "application/xml", "application/json" })
	public Response cancelAppointment(@PathParam("id") String id, CancelAppointmentRequest appointment) {
		try {
			// The path id overwrites any id in the request body before the service validates it,
			// so the appointment named in the URL is the one cancelled.
			appointment.setId(id);
			Appointment cancelledAppointment = appointmentService.updateAppointment(appointment);
			return Response.ok(cancelledAppointment).build();
		} catch (AppointmentCancelValidationException ex) {
			logger.error("Appointment cancel validation exception:",ex);
			return Response.status(Response.Status.BAD_REQUEST).entity(new GenericEntity<List<ValidationError>>(ex.getErrors()) {}).build();
		} catch (AppointmentNotFoundException ex) {
			logger.error("Appointment not found exception:",ex);
			return Response.status(Response.Status.BAD_REQUEST).entity(new GenericEntity<List<ValidationError>>(ex.getErrors()) {}).build();
		} catch (Exception ex) {
			logger.error("Runttime exception:",ex);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR).build();
		}
	}

	@GET
	@Path("/{id}")
	@Produces({ "application/xml", "application/json" })
	public Response getAppointment(@PathParam("id") String id) {
		try {
			Appointment appointment = appointmentService.getAppointment(id);
			return Response.ok(appointment).build();
		} catch (InvalidAppointmentException ex) {
			logger.error("Appointment not found exception:",ex);
			return Response.status(Response.Status.BAD_REQUEST).entity(new GenericEntity<List<ValidationError>>(ex.getErrors()) {}).build();
		} catch (Exception ex) {
			logger.error("Runttime exception:",ex);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR).build();
		}
	}

	@GET
	@Path("patient/id/{assigning-authority}/{patient-id}/appointments")
	@Produces({ "application/xml", "application/json" })
	public Response getAppointmentByPatientId(@PathParam("assigning-authority") String assigningAuthority,
			@PathParam("patient-id") String uniqueId, 
			@QueryParam("startDate")String startDate,
			@QueryParam("endDate")String endDate) {
		try {
			List<Appointment> appointments = new ArrayList<Appointment>();
			// The date range is applied only when both query parameters are non-nullish. For
			// example, if only startDate is supplied, the range is ignored and every appointment
			// for the patient is returned.
			if(!NullChecker.isNullish(startDate)&&!NullChecker.isNullish(endDate)) {
			 appointments = appointmentService.getAppointmentsByPatientIdAndDateRange(assigningAuthority, uniqueId,startDate,endDate);
			}
			else {
			 appointments = appointmentService.getAppointmentsByPatientId(assigningAuthority, uniqueId);
			}
			// GenericEntity preserves the List<Appointment> element type for serialization. An
			// empty list is still returned with status 200.
			return Response.ok(new GenericEntity<List<Appointment>>(appointments) {
			}).build();
		} catch (InvalidAppointmentException ex) {
			logger.error("Appointment not found exception:",ex);
			return Response.status(Response.Status.BAD_REQUEST).entity(new GenericEntity<List<ValidationError>>(ex.getErrors()) {}).build();
		} catch (Exception ex) {
			logger.error("Runttime exception:",ex);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR).build();
		}
	}
	

	@GET
	@Path("conference-id/{conferenceId}")
	@Produces({ "application/xml", "application/json" })
	public Response getAppointmentByVMRId(@PathParam("conferenceId") String conferenceId) {
		try {
			// The service throws InvalidAppointmentException both for a blank conferenceId and
			// when nothing matches, so both cases come back as 400.
			Appointment appointment = appointmentService.getAppointmentsByConferenceId(conferenceId);
			return Response.ok(appointment).build();
		} catch (InvalidAppointmentException ex) {
			logger.error("Exception:",ex);
			return Response.status(Response.Status.BAD_REQUEST).entity(new GenericEntity<List<ValidationError>>(ex.getErrors()) {}).build();
		} catch (Exception ex) {
			logger.error("Runttime exception:",ex);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR).build();			
		}
	}

	@DELETE
	@Path("/{id}")
	@Produces("text/plain")
	public Response deleteAppointment(@PathParam("id") String id) {
		try {
			// Deleting an unknown or blank id is not an error. Both outcomes return 200 and differ
			// only in the text body.
			boolean status  = appointmentService.deleteAppointment(id);
			if(status) {
				return Response.ok("Appointment deleted").build();
			}
			else {
				return Response.ok("Appointment not found so not deleted").build();
			}
		} catch (Exception ex) {
			logger.error("Runttime exception:",ex);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR).build();
		}
	}
}
