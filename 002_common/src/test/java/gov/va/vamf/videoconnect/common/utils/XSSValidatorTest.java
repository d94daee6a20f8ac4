/*
 * These tests check which values XSSValidator flags, what sanitize keeps, and that
 * XSSProtectionMapper refuses a string carrying script while JAXB reads an Appointment.
 */
package gov.va.vamf.videoconnect.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.va.vamf.videoconnect.common.domain.Appointment;
import gov.va.vamf.videoconnect.common.exceptions.XSSException;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.junit.Test;

public class XSSValidatorTest {

	@Test
	public void findsScriptInAValue() {
		XSSValidator validator = new XSSValidator();
		for (String value : new String[] { "<script>alert(1)</script>", "< IFRAME src=x>", "<object data=x>", "<embed src=x>",
				"javascript:alert(1)", "VBScript:msgbox", "<img src=x onerror=alert(1)>", "eval(name)", "width:expression(alert(1))" }) {
			assertTrue(value, validator.hasXSSInjection(value));
		}
		// These values must pass. In "Button=ok" the "on" follows a letter, so the word boundary
		// fails. In "evaluation (final)" letters stand between "eval" and "(". An apostrophe is
		// not markup.
		for (String value : new String[] { null, "", "Jane O'Neil", "1012345678V123456", "Button=ok", "evaluation (final)" }) {
			assertFalse(value, validator.hasXSSInjection(value));
		}
	}

	@Test
	public void sanitizeKeepsOnlyTokenCharacters() {
		// Letters, digits and -._~+/= survive; angle brackets, quotes and spaces are removed, so
		// "<a \"'>b" becomes "ab".
		assertEquals("abc.DEF-123_~+/=", XSSValidator.sanitize("abc.DEF-123_~+/="));
		assertEquals("ab", XSSValidator.sanitize("<a \"'>b"));
		assertNull(XSSValidator.sanitize(null));
	}

	@Test
	public void refusesADomainStringWithScriptWhenXmlIsRead() throws Exception {
		Unmarshaller unmarshaller = JAXBContext.newInstance(Appointment.class).createUnmarshaller();
		assertEquals("appt-1", read(unmarshaller, "appt-1").getId());
		final List<Throwable> refused = new ArrayList<Throwable>();
		// List.add returns true, so the handler tells JAXB to continue. The refused id is then
		// left null instead of the whole read failing, and JAXB wraps the XSSException as the
		// cause of the linked exception.
		unmarshaller.setEventHandler(event -> refused.add(event.getLinkedException()));
		// The XML entities are decoded before the adapter sees the value, so it gets a literal
		// <script> tag.
		assertNull(read(unmarshaller, "&lt;script&gt;alert(1)&lt;/script&gt;").getId());
		assertEquals(1, refused.size());
		assertTrue(refused.get(0).getCause() instanceof XSSException);
	}

	/**
	 * The appointment root needs its namespace for JAXB to map it; the id element is unqualified.
	 */
	private static Appointment read(Unmarshaller unmarshaller, String id) throws Exception {
		return (Appointment) unmarshaller.unmarshal(new StringReader("<v:appointment xmlns:v=\"https://staff.mobilehealth.va.gov/vamf/video-visits/1.0\"><id>"
				+ id + "</id></v:appointment>"));
	}
}
