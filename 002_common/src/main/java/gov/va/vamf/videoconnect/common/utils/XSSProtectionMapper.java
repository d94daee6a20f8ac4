package gov.va.vamf.videoconnect.common.utils;

import gov.va.vamf.videoconnect.common.exceptions.XSSException;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Applied to every String of the domain package: a value that carries script is refused when XML
 * is read.
 */
public class XSSProtectionMapper extends XmlAdapter<String, String> {

	@Override
	public String unmarshal(String value) throws Exception {
		// Throwing here fails the read of this one value; null and empty never match.
		if (new XSSValidator().hasXSSInjection(value)) {
			throw new XSSException("XSS detected. Invalid data.");
		}
		return value;
	}

	@Override
	public String marshal(String value) throws Exception {
		// Values are written unchanged; only reading checks them.
		return value;
	}
}
