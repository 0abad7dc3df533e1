/*
 * Rewrites a password string using three comma-separated parts read from the dictionary entry
 * DOUYIN_REPLACE / PASSWORD. The input is returned unchanged when it is blank, when the entry is
 * blank, or when the entry does not have exactly three parts.
 */
package com.zalvilor.commbiz.service.douyin;

import com.zalvilor.commbiz.service.CommDictService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DouyinCommDicService {

  @Autowired
  private CommDictService commDictService;

  public String getReplacePassword(String originalPassword){
    if(StringUtils.isBlank(originalPassword)) {return originalPassword;}
   String douyinReplaceStr = commDictService.getDictValue("DOUYIN_REPLACE", "PASSWORD");
    if(StringUtils.isBlank(douyinReplaceStr)) {return originalPassword;}
    String[] replaceParts = douyinReplaceStr.split(",");
    if(replaceParts.length != 3){
      return originalPassword;
    }
    StringBuilder sb = new StringBuilder();
    // With "#" present, only the third "#"-separated segment is kept. For example, parts "A,B,C"
    // and input "x#y#z" give "AB#z#C". "x#y#" splits into two parts, because trailing empty
    // strings are dropped, so it is returned unchanged.
    if(originalPassword.contains("#")){
      String[] passwordParts =  originalPassword.split("#");
      if(passwordParts.length < 3){
        return originalPassword;
      }
      sb.append(replaceParts[0]).append(replaceParts[1]).append("#").append(passwordParts[2]).append("#").append(replaceParts[2]);
      return sb.toString();
    }else{
      // With no "#", the whole input is wrapped. For example, "code" gives "AB#code#C".
      sb.append(replaceParts[0]).append(replaceParts[1]).append("#").append(originalPassword).append("#").append(replaceParts[2]);
      return sb.toString();
    }
  }
}
