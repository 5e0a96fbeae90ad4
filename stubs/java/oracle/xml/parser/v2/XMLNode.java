/*
 * Stand-in for the maker's XML parser (oracle.xml.parser.v2), built on Apache Xerces.
 * Every node of an XMLDocument implements this interface.
 */
package oracle.xml.parser.v2;

import org.w3c.dom.Node;

public interface XMLNode extends Node
{
  /** The text content of this node. */
  String getText();
}
