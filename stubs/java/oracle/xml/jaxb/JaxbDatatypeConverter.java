/*
 * Stand-in for the maker's JAXB runtime (oracle.xml.jaxb): converts between the lexical forms in
 * the document and the Java values of the generated classes, through javax.xml.bind's
 * DatatypeConverter. An absent value (null) parses to null, or to 0 / false for primitives.
 */
package oracle.xml.jaxb;

import java.math.BigInteger;
import java.util.Calendar;

import javax.xml.bind.DatatypeConverter;
import javax.xml.namespace.QName;

public class JaxbDatatypeConverter
{
  public static String parseString(String lexical)
  {
    return lexical;
  }

  public static String printString(String value)
  {
    return value;
  }

  public static String parseAnySimpleType(String lexical)
  {
    return lexical;
  }

  public static String printAnySimpleType(String value)
  {
    return value;
  }

  public static int parseInt(String lexical)
  {
    return lexical == null ? 0 : DatatypeConverter.parseInt(lexical);
  }

  public static String printInt(int value)
  {
    return DatatypeConverter.printInt(value);
  }

  public static BigInteger parseInteger(String lexical)
  {
    return lexical == null ? null : DatatypeConverter.parseInteger(lexical);
  }

  public static String printInteger(BigInteger value)
  {
    return value == null ? null : DatatypeConverter.printInteger(value);
  }

  public static long parseLong(String lexical)
  {
    return lexical == null ? 0 : DatatypeConverter.parseLong(lexical);
  }

  public static String printLong(long value)
  {
    return DatatypeConverter.printLong(value);
  }

  public static double parseDouble(String lexical)
  {
    return lexical == null ? 0 : DatatypeConverter.parseDouble(lexical);
  }

  public static String printDouble(double value)
  {
    return DatatypeConverter.printDouble(value);
  }

  public static boolean parseBoolean(String lexical)
  {
    return lexical != null && DatatypeConverter.parseBoolean(lexical);
  }

  public static String printBoolean(boolean value)
  {
    return DatatypeConverter.printBoolean(value);
  }

  /** xs:dateTime. */
  public static Calendar parseDateTime(String lexical)
  {
    return lexical == null ? null : DatatypeConverter.parseDateTime(lexical);
  }

  public static String printDateTime(Calendar value)
  {
    return value == null ? null : DatatypeConverter.printDateTime(value);
  }

  /** The "prefix:local" form; the prefix is bound by a declaration in the document. */
  public static QName parseQName(String lexical)
  {
    if (lexical == null)
      return null;
    int colon = lexical.indexOf(':');
    // For "tns:Foo" this gives local part Foo and prefix tns, but an empty namespace URI. An XML
    // Schema QName value instead takes the URI its prefix is bound to, and no resolution happens
    // here.
    return colon < 0 ? new QName(lexical.trim())
      : new QName("", lexical.substring(colon + 1).trim(), lexical.substring(0, colon).trim());
  }

  public static String printQName(QName value)
  {
    if (value == null)
      return null;
    String prefix = value.getPrefix();
    return prefix.isEmpty() ? value.getLocalPart() : prefix + ":" + value.getLocalPart();
  }
}
