/*
 * Turns a product link, title and image into a share token or short link by calling
 * taobaoClientBizService.createTkl with the default client and reading the returned map. An
 * "error_response" key makes createTkl, createLinkUrl and createTklAndLink throw a
 * RuntimeException, and a null map gives null. createTkl and createTklAndLink strip one character
 * from each end of "model" and rewrap it with a random symbol pair from dictionary entry
 * tao_token_resolve_symbole/create_symbole. createTklMsg and addTklMsg frame a token with random
 * head and tail lines from dictionary group prod_share_doc.
 */
package com.zalvilor.commbiz.service;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.RandomUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 生成口令Service
 */
@Service
public class CommTklBizService {

    @Autowired
    private CommDictService commDictService;

    @Autowired
    private TaobaoClientBizService taobaoClientBizService;

    /**
     * 创建淘口令
     * @param url   商品淘宝跳转链接
     * @param title 商品标题
     * @param picUrl 商品图片地址
     * @return 返回创建好的淘口令
     */
    public String createTkl(String url,String title,String picUrl){
        // Arguments reach the client in the order url, picUrl, title, which differs from this
        // method's own parameter order.
        Map result = taobaoClientBizService.createTkl(taobaoClientBizService.generateDefClient(),url,picUrl,title);
        String tkl = null;
        //根据返回值,生成相应的淘口令
        if(null!=result){
            //判断是否有错!
            if(result.containsKey("error_response"))
                throw new RuntimeException("生成淘口令失败");
            tkl = String.valueOf(result.get("model"));
            // A non-empty token must have at least two characters here, since with length 1 the
            // substring(1, 0) below throws StringIndexOutOfBoundsException.
            if(!StringUtils.isEmpty(tkl)){
                //去掉口令首尾各一个字符
                tkl = tkl.substring(1,tkl.length()-1);
                // Comma-separated list of symbol entries; when it is empty the stripped token is
                // returned with no wrapping.
                String replaceSymbole = commDictService.getDictValue("tao_token_resolve_symbole", "create_symbole");
                if(!StringUtils.isEmpty(replaceSymbole)){
                    String[]symboleArr = replaceSymbole.split(",");
                    int arrLength = symboleArr.length;
                    // Math.random() is below 1, so each index lies in 0..arrLength-1; the two
                    // picks are independent and may be equal.
                    int firstIndex= (int) (Math.random()*arrLength);
                    int secondIndex=(int) (Math.random()*arrLength);
                    String firstSymbole=symboleArr[firstIndex];
                    String secondSymbole=symboleArr[secondIndex];
                    // An entry with a single colon supplies both ends, so picking "B:C" puts "B"
                    // before and "C" after the token; such an entry needs text after the colon,
                    // since "B:" splits to one element and singleArray[1] throws.
                    if(firstSymbole.contains(":") && !firstSymbole.contains("::")){
                        String[] singleArray=firstSymbole.split(":");
                        firstSymbole=singleArray[0];
                        secondSymbole=singleArray[1];
                    }
                    // A second pick containing a colon is replaced by the opening symbol unless
                    // the opening entry contains "::", so with list "A,B:C" the picks "A" and
                    // "B:C" give "A" + token + "A".
                    if(secondSymbole.contains(":")){
                        if(!firstSymbole.contains("::")){
                            secondSymbole=firstSymbole;
                        }
                    }
                    //拼装淘口令的内容
                    tkl=firstSymbole+tkl+secondSymbole;
                }
            }
        }
        return tkl;
    }

    /**
     * 创建短链接
     *
     * @param url   商品淘宝跳转链接
     * @param title 商品标题
     * @param picUrl 商品图片地址
     * @return 返回短链接
     */
    public String createLinkUrl(String url, String title, String picUrl) {
        // Only the "url" entry of the same client response is read; the token in "model" is
        // ignored.
        Map result = taobaoClientBizService.createTkl(taobaoClientBizService.generateDefClient(),url,picUrl,title);
        String tkl = null;
        // 根据返回值,生成相应的淘链接
        if(null!=result){
            //判断是否有错!
            if(result.containsKey("error_response"))
                throw new RuntimeException("生成淘口令失败");
            //创建短链接任务成功，获取短链接
            tkl = String.valueOf(result.get("url"));
        }
        return tkl;
    }

    /**
     * Returns the client map itself, changed in place: "simpleTkl" receives the raw "model" token
     * and "model" is overwritten with the stripped, symbol-wrapped token built as in createTkl, so
     * the map must accept put.
     */
    public Map createTklAndLink(String url, String title, String picUrl) {
        Map result = taobaoClientBizService.createTkl(taobaoClientBizService.generateDefClient(),url,picUrl,title);
        // 根据返回值,生成相应的淘链接
        if(null!=result){
            //判断是否有错!
            if(result.containsKey("error_response"))
                throw new RuntimeException("生成淘口令失败");
            //创建短链接任务成功，获取短链接
            String simpleTkl = String.valueOf(result.get("model"));
            result.put("simpleTkl",simpleTkl);
            String tkl = String.valueOf(result.get("model"));
            if(!StringUtils.isEmpty(tkl)){
                //去掉口令首尾各一个字符
                tkl = tkl.substring(1,tkl.length()-1);
                String replaceSymbole = commDictService.getDictValue("tao_token_resolve_symbole", "create_symbole");
                if(!StringUtils.isEmpty(replaceSymbole)){
                    String[]symboleArr = replaceSymbole.split(",");
                    int arrLength = symboleArr.length;
                    int firstIndex= (int) (Math.random()*arrLength);
                    int secondIndex=(int) (Math.random()*arrLength);
                    String firstSymbole=symboleArr[firstIndex];
                    String secondSymbole=symboleArr[secondIndex];
                    if(firstSymbole.contains(":") && !firstSymbole.contains("::")){
                        String[] singleArray=firstSymbole.split(":");
                        firstSymbole=singleArray[0];
                        secondSymbole=singleArray[1];
                    }
                    if(secondSymbole.contains(":")){
                        if(!firstSymbole.contains("::")){
                            secondSymbole=firstSymbole;
                        }
                    }
                    //拼装淘口令的内容
                    tkl=firstSymbole+tkl+secondSymbole;
                }
            }
            result.put("model",tkl);
        }
        return result;
    }

    /**
     * Builds a share message around a new token as random head line, token, a comma, CRLF, random
     * tail line; a blank token is returned unchanged with no text added.
     */
    public String createTklMsg(String url,String title,String picUrl){
        String tbKey = createTkl(url,title,picUrl);
        if(StringUtils.isBlank(tbKey)){
            return tbKey;
        }
        String tklCopyHeadMsgListStr = commDictService.getDictValue("prod_share_doc","tklCopyHeadMsgList");
        String tklCopyTailMsgListStr = commDictService.getDictValue("prod_share_doc","tklCopyTailMsgList");
        // Alternatives in each dictionary value are separated by "$", escaped because split takes
        // a regex; with "H1$H2" and "T1" a result looks like H2 + token + "," + CRLF + T1.
        String[] tklCopyHeadMsgList = tklCopyHeadMsgListStr.split("\\$");
        String[] tklCopyTailMsgList = tklCopyTailMsgListStr.split("\\$");
        String newLine = "\r\n";
        StringBuilder returnMsg = new StringBuilder("");
        returnMsg.append(tklCopyHeadMsgList[RandomUtils.nextInt(0,tklCopyHeadMsgList.length)]).append(tbKey).append(",").append(newLine).append(tklCopyTailMsgList[RandomUtils.nextInt(0,tklCopyTailMsgList.length)]);
        return returnMsg.toString();
    }

    /**
     * Same message layout as createTklMsg, but for a token the caller already has, and without a
     * blank check.
     */
    public String addTklMsg(String tbKey){
        String tklCopyHeadMsgListStr = commDictService.getDictValue("prod_share_doc","tklCopyHeadMsgList");
        String tklCopyTailMsgListStr = commDictService.getDictValue("prod_share_doc","tklCopyTailMsgList");
        String[] tklCopyHeadMsgList = tklCopyHeadMsgListStr.split("\\$");
        String[] tklCopyTailMsgList = tklCopyTailMsgListStr.split("\\$");
        String newLine = "\r\n";
        StringBuilder returnMsg = new StringBuilder("");
        returnMsg.append(tklCopyHeadMsgList[RandomUtils.nextInt(0,tklCopyHeadMsgList.length)]).append(tbKey).append(",").append(newLine).append(tklCopyTailMsgList[RandomUtils.nextInt(0,tklCopyTailMsgList.length)]);
        return returnMsg.toString();
    }
}
