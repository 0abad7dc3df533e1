/*
 * Builds the SensorsAnalytics bean, which writes events to sensors.log through a
 * ConcurrentLoggingConsumer. The file sits under logPath/serviceName in a new random directory
 * created on each startup. A missing path, a failed mkdirs or an IOException is logged and makes
 * the bean null, without stopping startup.
 */
package com.zalvilor.commbiz.config;

import com.zalvilor.utils.StringUtil;
import com.sensorsdata.analytics.javasdk.SensorsAnalytics;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration("SensorsConfig")
public class SensorsConfig {
    private Logger logger = LoggerFactory.getLogger(SensorsConfig.class);
    @Value("${sensors.log.path}")
    private String logPath;
    @Value("${spring.application.name}")
    private String serviceName;

    @Bean
    public SensorsAnalytics sensorsAnalytics() {
        try {
            if (StringUtil.isEmpty(logPath)) {
                logger.error("神策初始化日志失败:神策日志路径未配置");
                return null;
            }
            // A dashless UUID of 32 hex characters, so each startup gets its own directory.
            String dirName = UUID.randomUUID().toString().replaceAll("-","");

            String fileName = "sensors.log";
            String path = logPath +"/"+serviceName+"/"+dirName;
            File file = new File(path);
            // Starts true so that an already existing directory passes the check below without
            // calling mkdirs.
            Boolean createDir = true;
            Boolean fileExists = file.exists();
            if (!fileExists) {
                createDir = file.mkdirs();
            }
            //文件目录不存在且创建失败
            if (!fileExists && !createDir){
                logger.error("神策初始化日志失败:文件目录不存在,创建失败");
                return null;
            }
            String sensorsPath = path+"/"+fileName;
            // Events go to the file only; nothing here sends them over the network.
            return new SensorsAnalytics(new SensorsAnalytics.ConcurrentLoggingConsumer(sensorsPath));
        } catch (IOException e) {
            e.printStackTrace();
            logger.error("神策初始化日志失败:{}",e.getMessage());
            return null;
        }
    }
}
