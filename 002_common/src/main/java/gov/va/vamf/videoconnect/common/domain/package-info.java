/**
 * Every String property in this package's JAXB classes passes through XSSProtectionMapper when
 * marshalled and unmarshalled.
 */
@XmlJavaTypeAdapters(@XmlJavaTypeAdapter(value = XSSProtectionMapper.class, type = String.class))
package gov.va.vamf.videoconnect.common.domain;

import gov.va.vamf.videoconnect.common.utils.XSSProtectionMapper;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapters;
