/*
 * Stand-in for the maker's JAXB runtime (oracle.xml.jaxb): the base class of the generated
 * *Impl classes. Each object is backed by one element of an XMLDocument, and every accessor reads
 * and writes that element, so the DOM always holds the current state.
 */
package oracle.xml.jaxb;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Attr;
import org.w3c.dom.Node;

public abstract class JaxbNode
{
  private XMLElement node;
  /** Per schema slot, the "namespace}name" key of its children: used to keep schema order. */
  private final List<String> slotKeys = new ArrayList<String>();
  /** Wildcard content: lists hold every child, elements without a binding as DOM nodes. */
  private boolean anyType;

  protected JaxbNode()
  {
  }

  /** A new, not yet attached element in the given document. */
  protected JaxbNode(String name, String namespace, XMLDocument ownerDoc)
  {
    node = (XMLElement) ownerDoc.createElementNS(namespace, name);
  }

  /** Binds to a parsed element. */
  protected JaxbNode(XMLElement node)
  {
    bind(node);
  }

  private void bind(XMLElement element)
  {
    node = element;
    populateNodeArray(element);
  }

  XMLElement getNode()
  {
    return node;
  }

  public XMLDocument getOwnerDocument()
  {
    return node == null ? null : (XMLDocument) node.getOwnerDocument();
  }

  protected abstract Object[] getSchemaObject();

  /** Turns a matching child into its bound object; the generated classes override it. */
  public Object createJaxbNode(XMLNode child)
  {
    return null;
  }

  /** The generated classes register their children's slots, then call this last. */
  public void populateNodeArray(XMLNode element)
  {
  }

  protected void setNodeArrayValue(int idx, XMLNode child)
  {
    register(idx, key(child.getLocalName(), child.getNamespaceURI()));
  }

  protected void setNodeVectorValue(String name, String namespace, JaxbNode parent, int idx,
                                    XMLNode child)
  {
    register(idx, key(name, namespace));
  }

  /** Marks the element's content as a wildcard. */
  protected void setAnyType()
  {
    anyType = true;
  }

  /** Wildcard content is read from the element itself; elements no class binds stay DOM nodes. */
  protected void populateAnyType(String packageName, XMLNode element)
  {
    anyType = true;
  }

  /** The simple types used are string ones, so the value is the lexical text itself. */
  protected Object createSimpleType(String type, String text)
  {
    return text;
  }

  // ---- attributes and simple content

  protected String getJaxbAttr(String name, String namespace)
  {
    Attr a = node.getAttributeNodeNS(empty(namespace) ? null : namespace, name);
    return a == null ? null : a.getValue();
  }

  protected void setJaxbAttr(String name, String namespace, String value)
  {
    String ns = empty(namespace) ? null : namespace;
    if (value == null)
    {
      if (node.hasAttributeNS(ns, name))
        node.removeAttributeNS(ns, name);
    }
    else
      node.setAttributeNS(ns, ns == null ? name : prefix(ns) + ":" + name, value);
  }

  protected String getJaxbStringValue()
  {
    return node.getTextContent();
  }

  protected void setJaxbStringValue(String value)
  {
    node.setTextContent(value);
  }

  protected String getJaxbElement(String name, String namespace, int idx)
  {
    register(idx, key(name, namespace));
    Node child = child(name, namespace);
    return child == null ? null : child.getTextContent();
  }

  protected void setJaxbElement(String name, String namespace, String value, int idx)
  {
    register(idx, key(name, namespace));
    Node child = child(name, namespace);
    if (value == null)
    {
      if (child != null)
        node.removeChild(child);
      return;
    }
    if (child == null)
      insert(child = newElement(name, namespace), idx);
    child.setTextContent(value);
  }

  // ---- complex children

  /** The child element of that name bound to obj, or null when there is none. */
  protected Object getElement(String name, String namespace, JaxbNode obj, int idx)
  {
    register(idx, key(name, namespace));
    XMLElement child = (XMLElement) child(name, namespace);
    if (child == null)
      return null;
    obj.bind(child);
    return obj;
  }

  /** Replaces the child of that name with the value's element (imported when foreign). */
  protected void setElement(String name, String namespace, JaxbNode value, int idx)
  {
    register(idx, key(name, namespace));
    Node old = child(name, namespace);
    if (old != null)
      node.removeChild(old);
    if (value != null)
      insert(toNode(value, name, namespace), idx);
  }

  /** A live list of the children with that name ("" for text content) as bound objects. */
  protected List getList(String name, String namespace, JaxbNode parent, int idx)
  {
    register(idx, key(name, namespace));
    return new Children(name, namespace, parent, idx);
  }

  private class Children extends AbstractList<Object>
  {
    private final String name;
    private final String namespace;
    private final JaxbNode parent;
    private final int idx;

    Children(String name, String namespace, JaxbNode parent, int idx)
    {
      this.name = name;
      this.namespace = namespace;
      this.parent = parent;
      this.idx = idx;
    }

    private List<Node> nodes()
    {
      List<Node> list = new ArrayList<Node>();
      for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
      {
        boolean text = c.getNodeType() == Node.TEXT_NODE
          || c.getNodeType() == Node.CDATA_SECTION_NODE;
        if (text ? (anyType || name.isEmpty()) && c.getNodeValue().trim().length() > 0
            : c.getNodeType() == Node.ELEMENT_NODE && (anyType || matches(c, name, namespace)))
          list.add(c);
      }
      return list;
    }

    public int size()
    {
      return nodes().size();
    }

    public Object get(int i)
    {
      Node c = nodes().get(i);
      if (c.getNodeType() != Node.ELEMENT_NODE)
        return parent.createSimpleType("String", c.getNodeValue());
      Object item = parent.createJaxbNode((XMLNode) c);
      return item == null && anyType ? c : item;
    }

    public void add(int i, Object item)
    {
      List<Node> nodes = nodes();
      Node n = toNode(item, anyType ? "" : name, namespace);
      if (i < nodes.size())
        node.insertBefore(n, nodes.get(i));
      else if (!nodes.isEmpty())
        node.insertBefore(n, nodes.get(nodes.size() - 1).getNextSibling());
      else
        insert(n, idx);
    }

    public Object remove(int i)
    {
      Object old = get(i);
      node.removeChild(nodes().get(i));
      return old;
    }
  }

  // ---- helpers

  /**
   * The DOM node for a value: a bound object's element (imported when it belongs to another
   * document, and the object then bound to the copy), a DOM node, or a string as an element of
   * the slot's name or, for text content, a text node.
   */
  private Node toNode(Object value, String name, String namespace)
  {
    XMLDocument doc = getOwnerDocument();
    if (value instanceof String)
    {
      if (name.isEmpty())
        return doc.createTextNode((String) value);
      Node e = newElement(name, namespace);
      e.setTextContent((String) value);
      return e;
    }
    Node n = value instanceof JaxbNode ? ((JaxbNode) value).node : (Node) value;
    if (n.getOwnerDocument() != doc)
    {
      n = doc.importNode(n, true);
      if (value instanceof JaxbNode)
        ((JaxbNode) value).node = (XMLElement) n;
    }
    return n;
  }

  /** Inserts a new child before the first child of a later schema slot. */
  private void insert(Node child, int idx)
  {
    Node before = null;
    for (Node c = node.getFirstChild(); c != null && before == null; c = c.getNextSibling())
      if (c.getNodeType() == Node.ELEMENT_NODE
          && slotKeys.indexOf(key(c.getLocalName(), c.getNamespaceURI())) > idx)
        before = c;
    node.insertBefore(child, before);
  }

  private void register(int idx, String key)
  {
    while (slotKeys.size() <= idx)
      slotKeys.add(null);
    if (slotKeys.get(idx) == null)
      slotKeys.set(idx, key);
  }

  private Node child(String name, String namespace)
  {
    for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
      if (c.getNodeType() == Node.ELEMENT_NODE && matches(c, name, namespace))
        return c;
    return null;
  }

  private Node newElement(String name, String namespace)
  {
    String ns = empty(namespace) ? null : namespace;
    String p = ns == null ? null : node.lookupPrefix(ns);
    return getOwnerDocument().createElementNS(ns, p == null ? name : p + ":" + name);
  }

  private String prefix(String namespace)
  {
    if (XMLConstants.XML_NS_URI.equals(namespace))
      return XMLConstants.XML_NS_PREFIX;
    String p = node.lookupPrefix(namespace);
    return p == null ? "ns1" : p;
  }

  private static boolean matches(Node c, String name, String namespace)
  {
    return name.equals(c.getLocalName()) && key("", namespace).equals(key("", c.getNamespaceURI()));
  }

  private static String key(String name, String namespace)
  {
    return (namespace == null ? "" : namespace) + "}" + (name == null ? "" : name);
  }

  private static boolean empty(String s)
  {
    return s == null || s.isEmpty();
  }
}
