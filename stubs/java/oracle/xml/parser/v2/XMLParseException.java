/*
 * Stand-in for the maker's XML parser (oracle.xml.parser.v2): thrown for a malformed document.
 */
package oracle.xml.parser.v2;

import org.xml.sax.SAXException;

public class XMLParseException extends SAXException
{
  public XMLParseException(String message, Exception cause)
  {
    super(message, cause);
  }
}
