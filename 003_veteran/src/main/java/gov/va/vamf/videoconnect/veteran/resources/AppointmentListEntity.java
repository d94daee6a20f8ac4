/*
 * Wraps a list of appointments in a JAX-RS GenericEntity so that response writers still see the
 * element type List<Appointment> despite erasure.
 */
package gov.va.vamf.videoconnect.veteran.resources;

import gov.va.vamf.videoconnect.common.domain.Appointment;

import java.util.List;

import javax.ws.rs.core.GenericEntity;

class AppointmentListEntity extends GenericEntity<List<Appointment>> {

	AppointmentListEntity(List<Appointment> entity) {
		super(entity);
	}
	
}
