/*
 * Holds an IM id and secret. Both start as empty strings, so an unset value reads as "" rather
 * than null unless a setter stores null.
 */
package com.dalbemex.tqapp.modules.im;

import com.dalbemex.common.bean.BaseEmptyInfo;

public class IMAccountInfo
  extends BaseEmptyInfo
{
  private String im_id = "";
  private String im_secret = "";
  
  public String getIm_id()
  {
    return this.im_id;
  }
  
  public String getIm_secret()
  {
    return this.im_secret;
  }
  
  public void setIm_id(String imId)
  {
    this.im_id = imId;
  }
  
  public void setIm_secret(String imSecret)
  {
    this.im_secret = imSecret;
  }
}
