/*
 * Creates, updates and looks up pass-phrase records through PeanutPwdFeign. create and update
 * build a DTO, fill defaults into missing fields, call the remote service, and turn a non-200
 * status or missing data into an exception. The remote data is re-serialised and parsed into
 * PeanutPwdDTO. The wrapping symbol pairs used by removeSymbol and appendSymbol are not fixed in
 * code; they are read from a dictionary entry through CommDictService, and each call looks them up
 * again.
 */
package com.zalvilor.commbiz.service;

import com.alibaba.fastjson.JSONObject;
import com.zalvilor.pojo.CommDictDTO;
import com.zalvilor.pojo.PeanutPwdBase;
import com.zalvilor.pojo.PeanutPwdDTO;
import com.zalvilor.utils.JsonResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PeanutPwdCommService {

    @Autowired
    private CommDictService commDictService;
    @Autowired
    private PeanutPwdFeign peanutPwdFeign;

    /**
     * Passing null as the pwd lets the remote service assign one. A non-200 status throws
     * RuntimeException with the service's message, and null data throws IllegalArgumentException
     * from Assert.
     */
    public PeanutPwdDTO create(Integer type, String text, String logo, String url, String ext, Date expiryTime) {

        PeanutPwdDTO peanutPwd = convertToPeanutPwd(null, type, text, logo, url, ext, expiryTime);
        checkParameters(peanutPwd);
        JsonResult jsonResult = peanutPwdFeign.createPpwd(peanutPwd);
        if (jsonResult.getStatus() != 200) {
            throw new RuntimeException(jsonResult.getMsg());
        }
        Assert.notNull(jsonResult.getData(), "Data object of jsonResult object is null.");
        // The Feign layer gives the data back as a generic object. A round trip through JSON text
        // converts it to the typed DTO.
        return JSONObject.parseObject(JSONObject.toJSONString(jsonResult.getData()), PeanutPwdDTO.class);
    }

    /**
     * Shares create's defaults and error handling. createTime is reset to the current time here as
     * well, because convertToPeanutPwd sets it on every call.
     */
    public PeanutPwdDTO update(String pwd, Integer type, String text, String logo, String url, String ext, Date expiryTime) {
        PeanutPwdDTO peanutPwd = convertToPeanutPwd(pwd, type, text, logo, url, ext, expiryTime);
        checkParameters(peanutPwd);
        JsonResult jsonResult = peanutPwdFeign.updatePwd(peanutPwd);
        if (jsonResult.getStatus() != 200) {
            throw new RuntimeException(jsonResult.getMsg());
        }
        Assert.notNull(jsonResult.getData(), "Data object of jsonResult object is null.");
        return JSONObject.parseObject(JSONObject.toJSONString(jsonResult.getData()), PeanutPwdDTO.class);
    }

    /**
     * 根据口令条码，获取口令对象
     *
     * @param pwd
     * @return
     */
    public PeanutPwdDTO getByPwd(String pwd) {
        // The single pwd entry is sent as a query parameter named pwd.
        Map<String, String> params = new HashMap<>();
        params.put("pwd", pwd);
        JsonResult jsonResult = peanutPwdFeign.getByPwd(params);
        if (jsonResult.getStatus() != 200) {
            throw new RuntimeException(jsonResult.getMsg());
        }
        Assert.notNull(jsonResult.getData(), "Data object of jsonResult object is null.");
        return JSONObject.parseObject(JSONObject.toJSONString(jsonResult.getData()), PeanutPwdDTO.class);
    }


    /**
     * 根据有符号的口令标识获取口令对象
     *
     * @param ppwd 带符号的口令条码
     * @return 口令对象
     */
    public PeanutPwdDTO getByPpwd(String ppwd) {
        // The symbols are stripped first, so a value typed with or without its wrapping symbols
        // finds the same record.
        return getByPwd(removeSymbol(ppwd));
    }

    /**
     * When the value matches no start/end pair, it comes back unchanged. Otherwise replace removes
     * every occurrence of the symbols, including any inside the text. For example, with the pair
     * "(" and ")", the value "(ab)" becomes "ab". The loop checks every pair, so each later pair
     * is tested against the string already stripped by earlier pairs.
     */
    public String removeSymbol(String ppwd) {
        List<Map<String, String>> symboleList = getPeanutPwdSymboleList();
        if (!isIncSymbol(ppwd, symboleList)) {
            return ppwd;
        }
        if (symboleList != null && !symboleList.isEmpty()) {
            for (Map<String, String> map : symboleList) {
                if (ppwd.startsWith(map.get("start")) && ppwd.endsWith(map.get("end"))) {
                    ppwd = ppwd.replace(map.get("start"), "");//去除起始符号
                    ppwd = ppwd.replace(map.get("end"), "");//去除结束符号
                }
            }
        }
        return ppwd;
    }

    /**
     * Uses only the first configured pair. If the dictionary gives no pairs, the fixed fallback
     * symbols are used instead. The list is never null, because getPeanutPwdSymboleList always
     * returns a list object.
     */
    public String appendSymbol(String pwd) {
        List<Map<String, String>> ppwdSymboleList = getPeanutPwdSymboleList();
        boolean hasSymbole = !ppwdSymboleList.isEmpty() && ppwdSymboleList.get(0) != null;
        String startSymbole = hasSymbole ? ppwdSymboleList.get(0).get("start") : "(";
        String endSymbole = hasSymbole ? ppwdSymboleList.get(0).get("end") : "(";
        StringBuilder sb = new StringBuilder();
        sb.append(startSymbole).append(pwd).append(endSymbole);
        return sb.toString();
    }

    /**
     * 我们对于必传参数的校验
     *
     * @param peanutPwdDTO
     */
    private void checkParameters(PeanutPwdDTO peanutPwdDTO) {
        //1.type 校验 type传入值必须在枚举中
        boolean typeIsCorrect = false;
        // The loop visits every enum constant and does not stop at the first match; a null type
        // matches none of them.
        for (PeanutPwdBase.TypeEnum type : PeanutPwdBase.TypeEnum.values()) {
            if (type.getNum().equals(peanutPwdDTO.getType())) {
                typeIsCorrect = true;
            }
        }
        if (!typeIsCorrect) {
            // This default replaces the caller's value, because checkParameters mutates the DTO
            // passed in rather than a copy.
            peanutPwdDTO.setType(PeanutPwdBase.TypeEnum.UniversalLink.getNum());//如果输入的类型和枚举不相符，使用默认类型
        }
        //2.text 校验
        if (StringUtils.isBlank(peanutPwdDTO.getText())) {
            peanutPwdDTO.setText("少花钱，多生钱");
        }
        //3.logo 校验
        if (StringUtils.isBlank(peanutPwdDTO.getLogo())) {
            peanutPwdDTO.setLogo("");
        }
    }

    private PeanutPwdDTO convertToPeanutPwd(String ppwd, Integer type, String text, String logo, String url, String ext, Date expiryTime) {
        PeanutPwdDTO peanutPwd = new PeanutPwdDTO();
        peanutPwd.setPwd(ppwd);
        peanutPwd.setType(type);
        peanutPwd.setText(text);
        peanutPwd.setLogo(logo);
        peanutPwd.setUrl(url);
        peanutPwd.setExt(ext);
        peanutPwd.setCreateTime(new Date());
        peanutPwd.setExpiryTime(expiryTime);
        return peanutPwd;
    }

    /**
     * The dictionary value is split into pairs, first on commas and then on colons. For example,
     * "(:),#" becomes start "(" with end ")", and then start "#" with end "#". A part with no
     * colon uses the same symbol at both ends. The list stays empty unless the dictionary data is
     * a CommDictDTO. Any exception is swallowed, so the method returns the pairs collected up to
     * that point.
     */
    private List<Map<String, String>> getPeanutPwdSymboleList() {
        List<Map<String, String>> dataList = new ArrayList<Map<String, String>>();

        try {
            JsonResult jsonResult = findPeanutPwdSymboleDict();
            if (jsonResult.getData() != null && jsonResult.getData() instanceof CommDictDTO) {
                CommDictDTO commDictDTO = (CommDictDTO) jsonResult.getData();
                String symbole = commDictDTO.getValue();
                symbole = symbole == null ? "" : symbole;
                String[] symboleList = symbole.split(",");//获取多个符号值
                for (String symStr : symboleList) {
                    Map<String, String> data = new HashMap<>();
                    String[] subSyms = symStr.split(":");
                    data.put("start", subSyms[0]);//符号值为起始符号
                    // A part such as "[:]:x" keeps only its first two colon-separated pieces.
                    data.put("end", subSyms.length == 1 ? subSyms[0] : subSyms[1]);//符号值为结束符号

                    dataList.add(data);
                }
                jsonResult.setData(dataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataList;
    }

    /**
     * Looks up the entry whose type is tao_token_resolve_symbole and whose name is symbole. If
     * that lookup throws, a status-500 result is returned in its place.
     */
    private JsonResult findPeanutPwdSymboleDict() {
        String taoTokenType = "tao_token_resolve_symbole";
        String name = "symbole";//固定值
        JsonResult result = null;
        try {
            result = commDictService.findDictByTypeAndName(taoTokenType, name);
        } catch (Exception e) {
            e.printStackTrace();
            result = JsonResult.build(500, "符号列表不存在");
        }
        return result;
    }

    /**
     * A null ppwd makes Assert throw IllegalArgumentException. A null list is loaded again,
     * although removeSymbol always passes a non-null list.
     */
    private boolean isIncSymbol(String ppwd, List<Map<String, String>> symboleList) {
        Assert.notNull(ppwd, "Ppwd is null.");
        if (symboleList == null) {
            symboleList = getPeanutPwdSymboleList();
        }
        if (symboleList != null && !symboleList.isEmpty()) {
            for (Map<String, String> map : symboleList) {
                if (ppwd.startsWith(map.get("start")) && ppwd.endsWith(map.get("end"))
                        ) {
                    return true;
                }
            }
        }
        return false;
    }


}
