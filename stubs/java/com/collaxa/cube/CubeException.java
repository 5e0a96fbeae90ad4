/*
 * Stand-in for the maker's checked server exception base class: an exception carries an error
 * number, and its message is looked up from that number through the overridable getResourceString
 * with the keys exception.<number>.name and exception.<number>.description.
 */
package com.collaxa.cube;

import java.util.MissingResourceException;
import java.util.function.UnaryOperator;

public class CubeException extends Exception
{
  static final int NO_ERROR = -1;

  private final int m_error;
  private final Object[] m_params;

  public CubeException(Throwable t)
  {
    super(t);
    m_error = NO_ERROR;
    m_params = null;
  }

  public CubeException(int err)
  {
    this(err, null, null, null);
  }

  public CubeException(int err, Throwable t)
  {
    this(err, null, null, t);
  }

  public CubeException(int err, Object[] params)
  {
    this(err, params, null, null);
  }

  public CubeException(int err, Object[] params, Throwable t)
  {
    this(err, params, null, t);
  }

  public CubeException(int err, Object[] params, Object[] context)
  {
    this(err, params, context, null);
  }

  // context is accepted for the callers' signatures; it takes no part in the message
  public CubeException(int err, Object[] params, Object[] context, Throwable t)
  {
    super(null, t);
    m_error = err;
    m_params = params;
  }

  /**
   * Base lookup: this class has no catalogue of its own, so every key is missing.
   */
  protected String getResourceString(String key) throws MissingResourceException
  {
    throw new MissingResourceException("No message for " + key, getClass().getName(), key);
  }

  @Override
  public String getMessage()
  {
    if (m_error == NO_ERROR)
      return super.getMessage();
    return message(m_error, m_params, this::getResourceString);
  }

  /**
   * "Error n: name. description", leaving out the parts the catalogue lacks; {i} in the texts is
   * replaced by params[i].
   */
  static String message(int err, Object[] params, UnaryOperator<String> lookup)
  {
    StringBuilder buf = new StringBuilder("Error ").append(err);
    String name = text(lookup, "exception." + err + ".name", params);
    String description = text(lookup, "exception." + err + ".description", params);
    if (name != null)
      buf.append(": ").append(name);
    if (description != null)
      buf.append(name != null ? ". " : ": ").append(description);
    return buf.toString();
  }

  private static String text(UnaryOperator<String> lookup, String key, Object[] params)
  {
    String text;
    try
    {
      text = lookup.apply(key);
    }
    catch (MissingResourceException e)
    {
      return null;
    }
    if (text != null && params != null)
      for (int i = 0; i < params.length; i++)
        text = text.replace("{" + i + "}", String.valueOf(params[i]));
    return text;
  }
}
