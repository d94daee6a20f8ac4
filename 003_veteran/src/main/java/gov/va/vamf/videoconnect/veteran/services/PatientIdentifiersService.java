/*
 * Looks up a patient's identifiers from a health adapter service, sending the given token as the
 * Authorization header. It returns the first identifier whose assigning authority equals ICN,
 * ignoring case. If the list holds no such entry, it returns a new identifier built from the
 * assigning authority and patient id that were passed in. Each instance builds its own client
 * unless one is supplied to the constructor.
 */
package gov.va.vamf.videoconnect.veteran.services;

import gov.va.vamf.videoconnect.common.mhp.domain.MhpPatientIdentifier;
import gov.va.vamf.videoconnect.common.mhp.domain.MhpPatientIdentifiers;

import java.util.List;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.core.MediaType;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class PatientIdentifiersService {
	
	@Value("${healthAdapter.service.url}")
	private String healthAdapterServiceURL;
	
	private Client client;
	
	public PatientIdentifiersService() {
		client = getRestClient();
	}
	
	public PatientIdentifiersService(String healthAdapterServiceURL) {
		// getRestClient is static, which lets it be called inside this(...) before the instance
		// exists.
		this(healthAdapterServiceURL, getRestClient());
	}
	
	public PatientIdentifiersService(String healthAdapterServiceURL, Client client) {
		this.healthAdapterServiceURL = healthAdapterServiceURL;
		this.client = client;
	}
	
	public MhpPatientIdentifier getMhpPatientIdentifier(String token, String assigningAuthority, String patientId) {
		
		MhpPatientIdentifiers identifiers = client
				.target(healthAdapterServiceURL + "patient/" + assigningAuthority + "/" + patientId + "/identifiers")
				.request()
				.header("Authorization", token)
				.accept(MediaType.APPLICATION_JSON)
				.get(MhpPatientIdentifiers.class);
		
		// The response list is searched for an ICN entry, with the caller's own identifier as the
		// fallback.
		return getICNPatientIdentifier(identifiers.getPatientIdentifier(), new MhpPatientIdentifier(assigningAuthority, patientId));
	}
	
	private static Client getRestClient() {
		return ClientBuilder.newBuilder().build();
	}
	
	private MhpPatientIdentifier getICNPatientIdentifier(List<MhpPatientIdentifier> list, MhpPatientIdentifier defaultIdentifier) {
		if(list != null) {
			for(MhpPatientIdentifier identifier : list) {
				// Null entries and entries without an authority are skipped. Example: entries
				// [EDIPI, icn] yield the icn one.
				if(identifier != null && identifier.getAssigningAuthority() != null 
						&& "ICN".equalsIgnoreCase(identifier.getAssigningAuthority())) {
					return identifier;
				}
			}
		}
		return defaultIdentifier;
	}
}
