/*
 * These tests check how TimeZone finds a constant by numeric zone id and by GMT offset text, how
 * Jackson writes a constant, and what getTimeZone gives after JAXB reads a timeZone element inside
 * contactInformation XML.
 */
package gov.va.vamf.videoconnect.common.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

import com.fasterxml.jackson.databind.ObjectMapper;

public class TimeZoneTest {

	@Test
	public void looksZonesUpByIdAndByOffset() throws Exception {
		assertEquals(TimeZone.Pacific_Standard_Time, TimeZone.getTimezoneByZoneId(4));
		// 227 is declared twice: the first wins
		assertEquals(TimeZone.North_Asia_Standard_Time, TimeZone.getTimezoneByZoneId(227));
		// beyond the Integer cache, still compared by value
		assertEquals(TimeZone.Mexico_Eastern_Standard_Time, TimeZone.getTimezoneByZoneId(new Integer(301)));
		assertNull(TimeZone.getTimezoneByZoneId(999));
		assertNull(TimeZone.getTimezoneByZoneId(null));
		// The offset is given in lowercase here and still finds the Eastern constant, while an
		// offset that no constant carries gives null rather than an exception.
		assertEquals(TimeZone.U_S_Eastern_Standard_Time, TimeZone.getTimezoneByValue("gmt-05:00"));
		assertNull(TimeZone.getTimezoneByValue("GMT+14:00"));
		// Jackson writes the display text with its abbreviation, not the enum constant's name.
		assertEquals("\"Universal Coordinated Time(UTC)\"", new ObjectMapper().writeValueAsString(TimeZone.UTC));
	}

	@Test
	public void readsAZoneIdFromXmlAsItsAbbreviation() throws Exception {
		// The XML carries the numeric id, and getTimeZone returns the display text; an unknown id
		// and non-numeric text both leave it null without failing the read.
		assertEquals("Pacific Standard Time(PST)", readTimeZone("4"));
		assertNull(readTimeZone("999"));
		assertNull(readTimeZone("EST"));
	}

	private static String readTimeZone(String value) throws Exception {
		String xml = "<contactInformation><timeZone>" + value + "</timeZone></contactInformation>";
		return JAXBContext.newInstance(ContactInformation.class).createUnmarshaller()
				.unmarshal(new StreamSource(new StringReader(xml)), ContactInformation.class).getValue().getTimeZone();
	}
}
