/*
 * Stand-in for the maker's unchecked server exception base class: like the CubeException
 * stand-in, its message comes from its error number through the overridable getResourceString.
 */
package com.collaxa.cube;

import java.util.MissingResourceException;

public class CubeRuntimeException extends RuntimeException
{
  private final int m_error;
  private final Object[] m_params;

  public CubeRuntimeException(Throwable t)
  {
    super(t);
    m_error = CubeException.NO_ERROR;
    m_params = null;
  }

  public CubeRuntimeException(int err)
  {
    this(err, null, null, null);
  }

  public CubeRuntimeException(int err, Object[] params)
  {
    this(err, params, null, null);
  }

  public CubeRuntimeException(int err, Object[] params, Throwable t)
  {
    this(err, params, null, t);
  }

  public CubeRuntimeException(int err, Object[] params, Object[] context)
  {
    this(err, params, context, null);
  }

  // context is accepted for the callers' signatures; it takes no part in the message
  public CubeRuntimeException(int err, Object[] params, Object[] context, Throwable t)
  {
    super(null, t);
    m_error = err;
    m_params = params;
  }

  protected String getResourceString(String key) throws MissingResourceException
  {
    throw new MissingResourceException("No message for " + key, getClass().getName(), key);
  }

  @Override
  public String getMessage()
  {
    if (m_error == CubeException.NO_ERROR)
      return super.getMessage();
    return CubeException.message(m_error, m_params, this::getResourceString);
  }
}
