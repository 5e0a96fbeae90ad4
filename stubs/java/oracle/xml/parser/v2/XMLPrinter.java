/*
 * Stand-in for the maker's XML parser (oracle.xml.parser.v2): writes a DOM tree as indented XML
 * text, declaring each namespace an element or attribute uses that is not yet in scope.
 */
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

class XMLPrinter
{
  private static final String XMLNS = "http://www.w3.org/2000/xmlns/";
  private final Writer out;
  private Map<String, String> inherited;

  XMLPrinter(Writer out)
  {
    this.out = out;
  }

  static Charset charset(String encoding)
  {
    return encoding == null ? StandardCharsets.UTF_8 : Charset.forName(encoding);
  }

  void declaration(String version, String encoding) throws IOException
  {
    out.write("<?xml version=\"" + version + "\" encoding=\"" + encoding + "\"?>\n");
  }

  /**
   * Prints the node and its subtree. The namespaces its ancestors declare are declared again on
   * it, so that the text stands alone.
   */
  void printNode(Node node, int depth)
  {
    try
    {
      inherited = new HashMap<String, String>();
      for (Node p = node.getParentNode(); p != null && p.getNodeType() == Node.ELEMENT_NODE;
           p = p.getParentNode())
      {
        Map<String, String> own = new HashMap<String, String>();
        declared(p, own);
        own.putAll(inherited);
        inherited = own;
      }
      Map<String, String> scope = new HashMap<String, String>();
      scope.put("xml", "http://www.w3.org/XML/1998/namespace");
      print(node, depth, scope);
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }

  private static void declared(Node element, Map<String, String> scope)
  {
    NamedNodeMap attrs = element.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr a = (Attr) attrs.item(i);
      if (XMLNS.equals(a.getNamespaceURI()) || a.getName().startsWith("xmlns"))
        scope.put(a.getName().equals("xmlns") ? "" : a.getName().substring(6), a.getValue());
    }
  }

  private void print(Node node, int depth, Map<String, String> outer) throws IOException
  {
    switch (node.getNodeType())
    {
      case Node.ELEMENT_NODE:
        printElement(node, depth, outer);
        break;
      case Node.TEXT_NODE:
        out.write(escape(node.getNodeValue(), false));
        break;
      case Node.CDATA_SECTION_NODE:
        out.write("<![CDATA[" + node.getNodeValue() + "]]>");
        break;
      case Node.COMMENT_NODE:
        newline(depth);
        out.write("<!--" + node.getNodeValue() + "-->");
        break;
      case Node.PROCESSING_INSTRUCTION_NODE:
        newline(depth);
        out.write("<?" + node.getNodeName() + " " + node.getNodeValue() + "?>");
        break;
      default:
        break;
    }
    if (depth == 0 && node.getNodeType() != Node.TEXT_NODE)
      out.write("\n");
  }

  private void printElement(Node e, int depth, Map<String, String> outer) throws IOException
  {
    Map<String, String> scope = new HashMap<String, String>(outer);
    declared(e, scope);
    StringBuilder tag = new StringBuilder("<").append(e.getNodeName());
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr a = (Attr) attrs.item(i);
      tag.append(' ').append(a.getName()).append("=\"").append(escape(a.getValue(), true)).append('"');
    }
    if (inherited != null)
    {
      for (Map.Entry<String, String> d : inherited.entrySet())
        if (!scope.containsKey(d.getKey()))
          declare(tag, scope, d.getKey(), d.getValue(), true);
      inherited = null;
    }
    declare(tag, scope, e.getPrefix(), e.getNamespaceURI(), true);
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr a = (Attr) attrs.item(i);
      if (a.getNamespaceURI() != null && !XMLNS.equals(a.getNamespaceURI()))
        declare(tag, scope, a.getPrefix(), a.getNamespaceURI(), false);
    }
    newline(depth);
    out.write(tag.toString());
    if (!e.hasChildNodes())
    {
      out.write("/>");
      return;
    }
    out.write('>');
    boolean mixed = false;
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
      if ((c.getNodeType() == Node.TEXT_NODE && c.getNodeValue().trim().length() > 0)
          || c.getNodeType() == Node.CDATA_SECTION_NODE)
        mixed = true;
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (mixed)
        print(c, -1, scope);
      else if (c.getNodeType() != Node.TEXT_NODE)
        print(c, depth < 0 ? -1 : depth + 1, scope);
    }
    if (!mixed && depth >= 0)
      lineBreak(depth);
    out.write("</" + e.getNodeName() + ">");
  }

  /** Adds a namespace declaration to the tag when the prefix is not bound to the URI in scope. */
  private static void declare(StringBuilder tag, Map<String, String> scope, String prefix,
                              String uri, boolean element)
  {
    String key = prefix == null ? "" : prefix;
    String value = uri == null ? "" : uri;
    if (!element && key.length() == 0)
      return;
    String bound = scope.get(key);
    if (bound == null ? value.length() == 0 : bound.equals(value))
      return;
    scope.put(key, value);
    tag.append(key.length() == 0 ? " xmlns" : " xmlns:" + key).append("=\"")
       .append(escape(value, true)).append('"');
  }

  /** Nested nodes start on a new line; top-level ones and those inside mixed content do not. */
  private void newline(int depth) throws IOException
  {
    if (depth > 0)
      lineBreak(depth);
  }

  /** A new line and two spaces a level. */
  private void lineBreak(int depth) throws IOException
  {
    out.write('\n');
    for (int i = 0; i < depth; i++)
      out.write("  ");
  }

  private static String escape(String s, boolean attribute)
  {
    StringBuilder b = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      switch (c)
      {
        case '&': b.append("&amp;"); break;
        case '<': b.append("&lt;"); break;
        case '>': b.append("&gt;"); break;
        case '"': b.append(attribute ? "&quot;" : "\""); break;
        default: b.append(c);
      }
    }
    return b.toString();
  }
}
